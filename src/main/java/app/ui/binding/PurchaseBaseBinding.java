/*
 * Keeps final references to the purchase page's views: six images (one of them an
 * ImageFilterView), five RelativeLayout rows, ten text views and the PRO banner layout. A concrete
 * ViewDataBinding subclass supplies them through the constructor. After that they stay fixed, and
 * callers reach the views directly through the public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PurchaseBaseBinding extends ViewDataBinding {
    public final ImageView ivImage1;

    public final ImageFilterView ifvImage2;

    public final ImageView ivImage3;

    public final ImageView ivImage4;

    public final ImageView ivImage5;

    public final ImageView ivImage6;

    public final RelativeLayout rlAbout;

    public final RelativeLayout rlItem2;

    public final RelativeLayout rlClear;

    public final RelativeLayout rlDuration;

    public final RelativeLayout rlItem5;

    public final TextView tvAboutTitle;

    public final TextView tvText2;

    public final TextView tvChance;

    public final TextView tvChanceTitle;

    public final TextView tvClearTitle;

    public final TextView tvDuration;

    public final TextView tvDurationTitle;

    public final TextView tvGo;

    public final TextView tvId;

    public final TextView tvText10;

    /**
     * The banner that offers PRO; forever VIPs no longer see it.
     */
    public final ConstraintLayout vipLayout;

    /**
     * The twenty-two view arguments are matched by position. Five share the ImageView type, five
     * share RelativeLayout and ten share TextView, so the compiler cannot catch two swapped
     * arguments of the same type. A caller must keep this exact order.
     */
    public PurchaseBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView ivImage1, ImageFilterView ifvImage2, ImageView ivImage3, ImageView ivImage4,
                                  ImageView ivImage5, ImageView ivImage6, RelativeLayout rlAbout, RelativeLayout rlItem2,
                                  RelativeLayout rlClear, RelativeLayout rlDuration, RelativeLayout rlItem5, TextView tvAboutTitle,
                                  TextView tvText2, TextView tvChance, TextView tvChanceTitle, TextView tvClearTitle, TextView tvDuration,
                                  TextView tvDurationTitle, TextView tvGo, TextView tvId, TextView tvText10, ConstraintLayout vipLayout) {
        // Base state is set up first, then each field is stored exactly as given. Nothing is
        // null-checked, so a view the caller passes as null stays null in its field.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage1 = ivImage1;
        this.ifvImage2 = ifvImage2;
        this.ivImage3 = ivImage3;
        this.ivImage4 = ivImage4;
        this.ivImage5 = ivImage5;
        this.ivImage6 = ivImage6;
        this.rlAbout = rlAbout;
        this.rlItem2 = rlItem2;
        this.rlClear = rlClear;
        this.rlDuration = rlDuration;
        this.rlItem5 = rlItem5;
        this.tvAboutTitle = tvAboutTitle;
        this.tvText2 = tvText2;
        this.tvChance = tvChance;
        this.tvChanceTitle = tvChanceTitle;
        this.tvClearTitle = tvClearTitle;
        this.tvDuration = tvDuration;
        this.tvDurationTitle = tvDurationTitle;
        this.tvGo = tvGo;
        this.tvId = tvId;
        this.tvText10 = tvText10;
        this.vipLayout = vipLayout;
    }
}
