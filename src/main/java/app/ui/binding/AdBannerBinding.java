/*
 * Holds typed references to a screen with two AdMob AdView slots, a Lottie animation, a title bar
 * and a text label under a RelativeLayout. A concrete subclass looks up each view in the inflated
 * layout and hands them to the constructor. The constructor stores them in final fields, which
 * callers then read directly instead of searching the view tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.zalnonix.brainpix.widget.CommonTitleView;

public abstract class AdBannerBinding extends ViewDataBinding {

    @NonNull
    public final AdView adViewBottom;
    @NonNull
    public final AdView adViewTop;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lavAd;
    @NonNull
    public final RelativeLayout rlRoot;
    @NonNull
    public final com.zalnonix.brainpix.widget.CommonTitleView titleView;
    @NonNull
    public final TextView tvTitle;

    /**
     * Argument order differs from field order, so a subclass must pass the top ad before the
     * bottom ad, or the two slots are silently swapped.
     */
    public AdBannerBinding(Object bindingComponent, View root, int localFieldCount,
                           @NonNull final AdView adViewTop,
                           @NonNull final AdView adViewBottom,
                           @NonNull final LottieAnimationView lavAd,
                           @NonNull final RelativeLayout rlRoot,
                           @NonNull final CommonTitleView titleView,
                           @NonNull final TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.adViewTop = adViewTop;
        this.adViewBottom = adViewBottom;
        this.lavAd = lavAd;
        this.rlRoot = rlRoot;
        this.titleView = titleView;
        this.tvTitle = tvTitle;
    }
}
