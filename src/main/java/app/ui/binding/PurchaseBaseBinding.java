package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds view references for the purchase layout and declares no bound variables.
 */
public abstract class PurchaseBaseBinding extends ViewDataBinding {
    public final ImageView ivImage1;

    public final ImageFilterView ifvImage2;

    public final ImageView ivImage3;

    public final ImageView ivImage4;

    public final ImageView ivImage5;

    public final ImageView ivImage6;

    public final RelativeLayout rlItem1;

    public final RelativeLayout rlItem2;

    public final RelativeLayout rlItem3;

    public final RelativeLayout rlItem4;

    public final RelativeLayout rlItem5;

    public final TextView tvText1;

    public final TextView tvText2;

    public final TextView tvText3;

    public final TextView tvText4;

    public final TextView tvText5;

    public final TextView tvText6;

    public final TextView tvText7;

    public final TextView tvText8;

    public final TextView tvText9;

    public final TextView tvText10;

    /**
     * Unlike the other base classes here, the root layout is a field of the base and is set
     * through the constructor.
     */
    public final ConstraintLayout clRoot;

    /**
     * Subclasses must pass all 22 views in exactly this order. Many parameters share a type, so
     * swapping two ImageViews or two TextViews compiles but wires the wrong views.
     */
    public PurchaseBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView ivImage1, ImageFilterView ifvImage2, ImageView ivImage3, ImageView ivImage4,
                                  ImageView ivImage5, ImageView ivImage6, RelativeLayout rlItem1, RelativeLayout rlItem2,
                                  RelativeLayout rlItem3, RelativeLayout rlItem4, RelativeLayout rlItem5, TextView tvText1,
                                  TextView tvText2, TextView tvText3, TextView tvText4, TextView tvText5, TextView tvText6,
                                  TextView tvText7, TextView tvText8, TextView tvText9, TextView tvText10, ConstraintLayout clRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage1 = ivImage1;
        this.ifvImage2 = ifvImage2;
        this.ivImage3 = ivImage3;
        this.ivImage4 = ivImage4;
        this.ivImage5 = ivImage5;
        this.ivImage6 = ivImage6;
        this.rlItem1 = rlItem1;
        this.rlItem2 = rlItem2;
        this.rlItem3 = rlItem3;
        this.rlItem4 = rlItem4;
        this.rlItem5 = rlItem5;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.tvText3 = tvText3;
        this.tvText4 = tvText4;
        this.tvText5 = tvText5;
        this.tvText6 = tvText6;
        this.tvText7 = tvText7;
        this.tvText8 = tvText8;
        this.tvText9 = tvText9;
        this.tvText10 = tvText10;
        this.clRoot = clRoot;
    }
}
