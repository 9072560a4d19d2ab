package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a header with three images, a title text and a divider.
 */
public abstract class HeaderBaseBinding extends ViewDataBinding {
    public final ImageView ivHeader1;

    public final ImageView ivHeader2;

    public final ImageView ivHeader3;

    public final TextView tvHeader;

    public final View viewDivider;

    /**
     * viewDivider is typed as a plain View, so any view type can fill that slot.
     */
    public HeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView ivHeader1, ImageView ivHeader2, ImageView ivHeader3, TextView tvHeader, View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeader1 = ivHeader1;
        this.ivHeader2 = ivHeader2;
        this.ivHeader3 = ivHeader3;
        this.tvHeader = tvHeader;
        this.viewDivider = viewDivider;
    }
}
