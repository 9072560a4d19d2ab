/*
 * Keeps final references to six images, a LinearLayout container, a NoSwipeViewPager and three
 * RelativeLayout items. A concrete binding supplies them once through the constructor, and callers
 * read them directly afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.zalnonix.brainpix.widget.NoSwipeViewPager;

public abstract class ViewPagerLayoutBinding extends ViewDataBinding {
    public final ImageView ivImage1;

    public final ImageView ivImage2;

    public final ImageView ivImage3;

    public final ImageView ivImage4;

    public final ImageView ivImage5;

    public final ImageView ivImage6;

    public final LinearLayout llContainer;

    public final NoSwipeViewPager viewPager;

    public final RelativeLayout rlItem1;

    public final RelativeLayout rlItem2;

    public final RelativeLayout rlItem3;

    /**
     * Arguments bind by position. The six ImageView parameters share a type, as do the three
     * RelativeLayout ones, so a swapped pair compiles and silently points a field at the wrong
     * view.
     */
    public ViewPagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView ivImage1, ImageView ivImage2, ImageView ivImage3, ImageView ivImage4, ImageView ivImage5,
                                     ImageView ivImage6, LinearLayout llContainer, NoSwipeViewPager viewPager, RelativeLayout rlItem1,
                                     RelativeLayout rlItem2, RelativeLayout rlItem3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.ivImage3 = ivImage3;
        this.ivImage4 = ivImage4;
        this.ivImage5 = ivImage5;
        this.ivImage6 = ivImage6;
        this.llContainer = llContainer;
        this.viewPager = viewPager;
        this.rlItem1 = rlItem1;
        this.rlItem2 = rlItem2;
        this.rlItem3 = rlItem3;
    }
}
