/*
 * Binds prices into a purchase screen with weekly, yearly and lifetime plan rows. The constructors
 * map a 36-slot view array into the VipPurchaseBinding fields. Three setters store GooglePrice
 * objects, and each one sets its own dirty bit, notifies observers and requests a rebind.
 * executeBindings takes and clears the bits under the lock, reads strings only for the prices
 * whose bits are set, and writes them into seven text views. invalidateAll sets a separate bit
 * that every group also accepts.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnonix.brainpix.R;
import com.zalnonix.brainpix.bean.GooglePrice;
import com.zalnonix.brainpix.widget.CommonTitleView;

public class PayPlanBinding extends VipPurchaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions are mapped by id to slots 8 to 35. Slots 1 to 7 hold the
     * price text views whose tags the constructor later clears, and slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The bits are 0x1 for the month price, 0x2 for the year price, 0x4 for the lifetime price and
     * 0x8 for full invalidation. Starting at -1 marks everything pending until invalidateAll sets
     * 8.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rlRoot;

    static {
        sViewsWithIds.put(R.id.titlePay, 8);
        sViewsWithIds.put(R.id.ivPayBanner, 9);
        sViewsWithIds.put(R.id.tvPayOff, 10);
        sViewsWithIds.put(R.id.tvPayInfo, 11);
        sViewsWithIds.put(R.id.clPayItem, 12);
        sViewsWithIds.put(R.id.rlWeekly, 13);
        sViewsWithIds.put(R.id.ivSelWeekly, 14);
        sViewsWithIds.put(R.id.tvWeekly, 15);
        sViewsWithIds.put(R.id.wkMoneyOld, 16);
        sViewsWithIds.put(R.id.wkDetailMoney, 17);
        sViewsWithIds.put(R.id.wkSymbol, 18);
        sViewsWithIds.put(R.id.rlYearly, 19);
        sViewsWithIds.put(R.id.ivSelYearly, 20);
        sViewsWithIds.put(R.id.tvYearly, 21);
        sViewsWithIds.put(R.id.yearSymbol, 22);
        sViewsWithIds.put(R.id.rlLifetime, 23);
        sViewsWithIds.put(R.id.ivSelLifetime, 24);
        sViewsWithIds.put(R.id.tvLifetime, 25);
        sViewsWithIds.put(R.id.ltSymbol, 26);
        sViewsWithIds.put(R.id.clLifetimePay, 27);
        sViewsWithIds.put(R.id.lavPay, 28);
        sViewsWithIds.put(R.id.tvHour, 29);
        sViewsWithIds.put(R.id.tvMinute, 30);
        sViewsWithIds.put(R.id.tvSecond, 31);
        sViewsWithIds.put(R.id.tvMills, 32);
        sViewsWithIds.put(R.id.clNormalPay, 33);
        sViewsWithIds.put(R.id.lavPay1, 34);
        sViewsWithIds.put(R.id.tvRestore, 35);
    }

    public PayPlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the slot count: the root, seven bound text views and 28 views listed by id.
        this(
                bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    public PayPlanBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable objects are tracked; prices are pushed in
        // through the setters instead.
        super(
                bindingComponent, root, 0, (ConstraintLayout) bindings[27],
                (ConstraintLayout) bindings[33], (ConstraintLayout) bindings[12],
                (ImageView) bindings[9], (ImageView) bindings[24],
                (ImageView) bindings[14], (ImageView) bindings[20],
                (LottieAnimationView) bindings[28], (LottieAnimationView) bindings[34],
                (TextView) bindings[7], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[26],
                (RelativeLayout) bindings[23], (RelativeLayout) bindings[13],
                (RelativeLayout) bindings[19], (CommonTitleView) bindings[8],
                (TextView) bindings[29], (TextView) bindings[25],
                (TextView) bindings[32], (TextView) bindings[30],
                (TextView) bindings[11], (TextView) bindings[10],
                (TextView) bindings[35], (TextView) bindings[31],
                (TextView) bindings[15], (TextView) bindings[21],
                (TextView) bindings[17], (TextView) bindings[1],
                (TextView) bindings[16], (TextView) bindings[18],
                (TextView) bindings[4], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[22]
        );
        // Each bound text view has its lookup tag cleared once mapped, and the root is taken from
        // slot 0.
        this.tvPrice1.setTag(null);
        this.tvPrice2.setTag(null);
        this.tvPrice3.setTag(null);
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.tvDesc12.setTag(null);
        this.tvDesc13.setTag(null);
        this.tvDesc16.setTag(null);
        this.tvDesc17.setTag(null);
        setRootTag(root);
        // Comes last so that the first rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which replaces any pending per-price bits; 8 on its own
            // still passes all three masks in executeBindings.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids are the ones setMonthPrice, setYearPrice and setLifetimePrice notify.
        switch (variableId) {
            case 2: setMonthPrice((GooglePrice) variable); return true;
            case 3: setYearPrice((GooglePrice) variable); return true;
            case 4: setLifetimePrice((GooglePrice) variable); return true;
            // Returning false tells the caller that the variable does not belong to this layout.
            default: return false;
        }
    }

    @Override
    public void setMonthPrice(@Nullable GooglePrice monthPrice) {
        // Stores the price, marks bit 0x1 under the lock, notifies observers with id 2 and
        // schedules a rebind. Calling it again before the rebind runs only replaces the price,
        // since the bit is already set.
        this.mMonthPrice = monthPrice;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setYearPrice(@Nullable GooglePrice yearPrice) {
        // Follows the same sequence as setMonthPrice with bit 0x2 and id 3; only tvDesc12 depends
        // on this price.
        this.mYearPrice = yearPrice;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifetimePrice(@Nullable GooglePrice lifetimePrice) {
        // Follows the same sequence with bit 0x4 and id 4; the lifetime price feeds tvDesc13,
        // tvDesc16 and tvDesc17.
        this.mLifetimePrice = lifetimePrice;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under one lock, so a setter called during the bind sets
        // fresh bits that trigger another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null price leaves its strings null. Those nulls are still passed to
        // TextViewBindingAdapter.setText rather than the view being skipped.
        GooglePrice yearPrice = this.mYearPrice;
        GooglePrice monthPrice = this.mMonthPrice;
        GooglePrice lifetimePrice = this.mLifetimePrice;
        java.lang.String tvDesc12 = null;
        java.lang.String tvDesc16 = null;
        java.lang.String originalPrice1 = null;
        java.lang.String perMonth1 = null;
        java.lang.String sellPrice1 = null;
        java.lang.String originalPrice2 = null;
        java.lang.String perMonth2 = null;

        // Mask 0x9 combines the month bit with the full-invalidate bit. For example, after
        // setMonthPrice alone the flags are 0x1: 0x1 & 0x9 passes here, while 0x1 & 0xa and 0x1 &
        // 0xc are zero, so the other groups are skipped.
        if ((dirtyFlags & 0x9L) != 0) {



                if (monthPrice != null) {
                    // read monthPrice.originalPrice
                    originalPrice1 = monthPrice.getOriginalPrice();
                    // read monthPrice.perMonth
                    perMonth1 = monthPrice.getPerMonth();
                    // read monthPrice.sellPrice
                    sellPrice1 = monthPrice.getSellPrice();
                }
        }
        // Mask 0xa combines the year bit with the full-invalidate bit, and only the year sell
        // price is read.
        if ((dirtyFlags & 0xaL) != 0) {



                if (yearPrice != null) {
                    // read yearPrice.sellPrice
                    tvDesc12 = yearPrice.getSellPrice();
                }
        }
        // Mask 0xc combines the lifetime bit with the full-invalidate bit. After invalidateAll the
        // flags are 8, which passes all three masks.
        if ((dirtyFlags & 0xcL) != 0) {



                if (lifetimePrice != null) {
                    // read lifetimePrice.perMonth
                    perMonth2 = lifetimePrice.getPerMonth();
                    // read lifetimePrice.originalPrice
                    originalPrice2 = lifetimePrice.getOriginalPrice();
                    // read lifetimePrice.sellPrice
                    tvDesc16 = lifetimePrice.getSellPrice();
                }
        }
        // Each write is guarded by the same mask as its read step, so a view is touched only when
        // its strings were just read. The month per-month, sell and original prices go to
        // tvPrice1, tvPrice2 and tvPrice3.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.tvPrice1, perMonth1);
            TextViewBindingAdapter.setText(this.tvPrice2, sellPrice1);
            TextViewBindingAdapter.setText(this.tvPrice3, originalPrice1);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.tvDesc12, tvDesc12);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The lifetime per-month, sell and original prices go to tvDesc13, tvDesc16 and
            // tvDesc17.
            TextViewBindingAdapter.setText(this.tvDesc13, perMonth2);
            TextViewBindingAdapter.setText(this.tvDesc16, tvDesc16);
            TextViewBindingAdapter.setText(this.tvDesc17, originalPrice2);
        }
    }
}
