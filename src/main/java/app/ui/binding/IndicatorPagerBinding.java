/*
 * Keeps typed references to a paged banner: a ViewPager, a banner ImageView, a LinearLayout for
 * indicators and a MagicIndicator strip. A subclass resolves these views and stores them once in
 * final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class IndicatorPagerBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final LinearLayout llIndicator;

    @NonNull
    public final MagicIndicator magicIndicator;

    /**
     * Parameters arrive in a different order than the fields are declared, and the pager argument
     * is stored as viewPager, so a subclass passing views by position must follow this signature.
     */
    public IndicatorPagerBinding(Object bindingComponent, View root, int localFieldCount,
                                 @NonNull final MagicIndicator magicIndicator,
                                 @NonNull final ImageView ivBanner,
                                 @NonNull final LinearLayout llIndicator,
                                 @NonNull final ViewPager pager) {
        super(bindingComponent, root, localFieldCount);
        this.magicIndicator = magicIndicator;
        this.ivBanner = ivBanner;
        this.llIndicator = llIndicator;
        this.viewPager = pager;
    }
}
