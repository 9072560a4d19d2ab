/*
 * Keeps typed references to an item layout with one icon and four text views. A concrete subclass
 * finds the views in the inflated layout, and this constructor fixes them in final fields so
 * callers can fill them without further lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFourTextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final TextView tvThird;
    @NonNull
    public final TextView tvFourth;

    /**
     * Views are assigned in parameter order, icon first, then the texts from first to fourth;
     * localFieldCount passes straight to ViewDataBinding.
     */
    public ItemFourTextBinding(Object bindingComponent, View root, int localFieldCount,
                               @NonNull final ImageView ivIcon,
                               @NonNull final TextView tvFirst,
                               @NonNull final TextView tvSecond,
                               @NonNull final TextView tvThird,
                               @NonNull final TextView tvFourth) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
    }
}
