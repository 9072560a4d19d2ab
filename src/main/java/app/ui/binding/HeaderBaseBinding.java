package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the title bar: the back, label and PRO images, the title text and the
 * status-bar spacer.
 */
public abstract class HeaderBaseBinding extends ViewDataBinding {
    public final ImageView ivBack;

    public final ImageView ivLabel;

    public final ImageView ivPro;

    public final TextView tvHeader;

    public final View viewStatusBar;

    /**
     * viewStatusBar is typed as a plain View, so any view type can fill that slot.
     */
    public HeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView ivBack, ImageView ivLabel, ImageView ivPro, TextView tvHeader, View viewStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivLabel = ivLabel;
        this.ivPro = ivPro;
        this.tvHeader = tvHeader;
        this.viewStatusBar = viewStatusBar;
    }
}
