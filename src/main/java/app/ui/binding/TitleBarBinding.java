/*
 * Holds a single CommonTitleView reference for layouts whose binding exposes only a title bar. The
 * concrete subclass finds the view and passes it in.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalnonix.brainpix.widget.CommonTitleView;

public abstract class TitleBarBinding extends ViewDataBinding {
    public final CommonTitleView titleBar;

    public TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              CommonTitleView titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }
}
