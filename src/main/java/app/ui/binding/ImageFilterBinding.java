/*
 * Keeps typed references to a layout built around a ConstraintLayout ImageFilterView, two
 * LinearLayout groups and a label; a subclass resolves the views and the constructor stores them
 * in final fields for callers to read.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageFilterBinding extends ViewDataBinding {

    @NonNull
    public final ImageFilterView ivFilter;
    @NonNull
    public final LinearLayout llFirst;
    @NonNull
    public final LinearLayout llSecond;
    @NonNull
    public final TextView tvLabel;

    /**
     * localFieldCount goes unchanged to ViewDataBinding, and the four views are kept in the order
     * they are given.
     */
    public ImageFilterBinding(Object bindingComponent, View root, int localFieldCount,
                              @NonNull final ImageFilterView ivFilter,
                              @NonNull final LinearLayout llFirst,
                              @NonNull final LinearLayout llSecond,
                              @NonNull final TextView tvLabel) {
        super(bindingComponent, root, localFieldCount);
        this.ivFilter = ivFilter;
        this.llFirst = llFirst;
        this.llSecond = llSecond;
        this.tvLabel = tvLabel;
    }
}
