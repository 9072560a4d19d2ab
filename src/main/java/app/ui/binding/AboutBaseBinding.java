/*
 * Holds final references to the about screen's views: an image-filter icon, a label image, a title
 * bar and two text views. A concrete binding finds them and passes them to the constructor once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.zalnonix.brainpix.widget.CommonTitleView;

public abstract class AboutBaseBinding extends ViewDataBinding {
    public final ImageFilterView ifvIcon;

    public final ImageView ivLabel;

    public final CommonTitleView titleAbout;

    public final TextView tvPolicy;

    public final TextView tvVersion;

    public AboutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageFilterView ifvIcon, ImageView ivLabel, CommonTitleView titleAbout, TextView tvPolicy, TextView tvVersion) {
        // The base class receives the component, root and observable-field count first. The view
        // fields are assigned afterwards and never change.
        super(_bindingComponent, _root, _localFieldCount);
        this.ifvIcon = ifvIcon;
        this.ivLabel = ivLabel;
        this.titleAbout = titleAbout;
        this.tvPolicy = tvPolicy;
        this.tvVersion = tvVersion;
    }
}
