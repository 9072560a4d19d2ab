/*
 * Holds the VIP purchase page's views and three GooglePrice values, one each for the month, year
 * and lifetime plans. The views are fixed at construction, but the prices are mutable fields. The
 * getters return them as stored, while assigning them goes through abstract setters, which leaves
 * it to the concrete binding how a new price reaches the views. Until something assigns them, each
 * price field is null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnonix.brainpix.bean.GooglePrice;
import com.zalnonix.brainpix.widget.CommonTitleView;

public abstract class VipPurchaseBinding extends ViewDataBinding {
    /**
     * Data variable behind getMonthPrice. It is null until assigned, so readers must handle null.
     */
    public GooglePrice mMonthPrice;

    public GooglePrice mYearPrice;

    public GooglePrice mLifetimePrice;

    /**
     * The views below are final and assigned only in the constructor, unlike the three price
     * fields above.
     */
    public final ConstraintLayout clLifetimePay;

    public final ConstraintLayout clNormalPay;

    public final ConstraintLayout clPlan3;

    public final ImageView ivCheck1;

    public final ImageView ivCheck2;

    public final ImageView ivCheck3;

    public final ImageView ivCheck4;

    public final LottieAnimationView lavPay;

    public final LottieAnimationView lavPay1;

    public final TextView tvPrice1;

    public final TextView tvPrice2;

    public final TextView tvPrice3;

    public final TextView tvPrice4;

    public final RelativeLayout rlLifetime;

    public final RelativeLayout rlWeekly;

    public final RelativeLayout rlYearly;

    public final CommonTitleView titleVip;

    public final TextView tvHour;

    public final TextView tvDesc2;

    public final TextView tvMills;

    public final TextView tvMinute;

    public final TextView tvDesc5;

    public final TextView tvDesc6;

    public final TextView tvRestore;

    public final TextView tvSecond;

    public final TextView tvDesc9;

    public final TextView tvDesc10;

    public final TextView tvDesc11;

    public final TextView tvDesc12;

    public final TextView tvDesc13;

    public final TextView tvDesc14;

    public final TextView tvDesc15;

    public final TextView tvDesc16;

    public final TextView tvDesc17;

    public final TextView tvDesc18;

    /**
     * Thirty-five views are passed by position, twenty-two of them as TextView. Two swapped text
     * arguments therefore still compile, and the fields would point at each other's views. This
     * order must match the concrete binding's call.
     */
    public VipPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ConstraintLayout clLifetimePay, ConstraintLayout clNormalPay, ConstraintLayout clPlan3, ImageView ivCheck1,
                                 ImageView ivCheck2, ImageView ivCheck3, ImageView ivCheck4, LottieAnimationView lavPay,
                                 LottieAnimationView lavPay1, TextView tvPrice1, TextView tvPrice2, TextView tvPrice3, TextView tvPrice4,
                                 RelativeLayout rlLifetime, RelativeLayout rlWeekly, RelativeLayout rlYearly, CommonTitleView titleVip,
                                 TextView tvHour, TextView tvDesc2, TextView tvMills, TextView tvMinute, TextView tvDesc5,
                                 TextView tvDesc6, TextView tvRestore, TextView tvSecond, TextView tvDesc9, TextView tvDesc10, TextView tvDesc11,
                                 TextView tvDesc12, TextView tvDesc13, TextView tvDesc14, TextView tvDesc15, TextView tvDesc16,
                                 TextView tvDesc17, TextView tvDesc18) {
        // _localFieldCount goes to the base class, which tracks that many observable fields. The
        // price fields are not touched here, so they start null.
        super(_bindingComponent, _root, _localFieldCount);
        this.clLifetimePay = clLifetimePay;
        this.clNormalPay = clNormalPay;
        this.clPlan3 = clPlan3;
        this.ivCheck1 = ivCheck1;
        this.ivCheck2 = ivCheck2;
        this.ivCheck3 = ivCheck3;
        this.ivCheck4 = ivCheck4;
        this.lavPay = lavPay;
        this.lavPay1 = lavPay1;
        this.tvPrice1 = tvPrice1;
        this.tvPrice2 = tvPrice2;
        this.tvPrice3 = tvPrice3;
        this.tvPrice4 = tvPrice4;
        this.rlLifetime = rlLifetime;
        this.rlWeekly = rlWeekly;
        this.rlYearly = rlYearly;
        this.titleVip = titleVip;
        this.tvHour = tvHour;
        this.tvDesc2 = tvDesc2;
        this.tvMills = tvMills;
        this.tvMinute = tvMinute;
        this.tvDesc5 = tvDesc5;
        this.tvDesc6 = tvDesc6;
        this.tvRestore = tvRestore;
        this.tvSecond = tvSecond;
        this.tvDesc9 = tvDesc9;
        this.tvDesc10 = tvDesc10;
        this.tvDesc11 = tvDesc11;
        this.tvDesc12 = tvDesc12;
        this.tvDesc13 = tvDesc13;
        this.tvDesc14 = tvDesc14;
        this.tvDesc15 = tvDesc15;
        this.tvDesc16 = tvDesc16;
        this.tvDesc17 = tvDesc17;
        this.tvDesc18 = tvDesc18;
    }

    /**
     * Returns the stored month price as it is, or null if none has been assigned.
     */
    public GooglePrice getMonthPrice() {
        return mMonthPrice;
    }

    public GooglePrice getYearPrice() {
        return mYearPrice;
    }

    public GooglePrice getLifetimePrice() {
        return mLifetimePrice;
    }

    /**
     * Abstract, so each concrete layout binding decides how a new month price is stored and shown;
     * the year and lifetime setters below follow the same contract.
     */
    public abstract void setMonthPrice(GooglePrice monthPrice);

    public abstract void setYearPrice(GooglePrice yearPrice);

    public abstract void setLifetimePrice(GooglePrice lifetimePrice);
}
