/*
 * Abstract base for a layout binding that exposes a CommonTitleView and a WebView; the constructor
 * hands the component, root and local field count to ViewDataBinding and stores both views.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.zalnonix.brainpix.widget.CommonTitleView;

public abstract class TitleWebBinding extends ViewDataBinding {

    public final CommonTitleView titleView;
    public final WebView webView;

    public TitleWebBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleView titleView, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.webView = webView;
    }
}
