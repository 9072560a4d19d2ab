/*
 * Binds a screen whose ConstraintLayout root contains 22 identified views: image views, text
 * views, RelativeLayout rows and a nested ConstraintLayout. All 22 child views go to the
 * superclass constructor, while the root stays in this class. With no variables or observed
 * fields, binding work reduces to a dirty flag that construction and invalidateAll set and
 * executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zalnonix.brainpix.R;

public class VipCenterBinding extends PurchaseBaseBinding {
    
    public static final IncludedLayouts sIncludes = null;
    /**
     * Ids map to indices 1 to 22; index 0 is the root, so mapBindings is told to expect 23 views.
     */
    public static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTop, 1);
        sViewsWithIds.put(R.id.ivBg, 2);
        sViewsWithIds.put(R.id.ivAvatar, 3);
        sViewsWithIds.put(R.id.tvId, 4);
        sViewsWithIds.put(R.id.vipLayout, 5);
        sViewsWithIds.put(R.id.tvInfo, 6);
        sViewsWithIds.put(R.id.tvGo, 7);
        sViewsWithIds.put(R.id.rlDuration, 8);
        sViewsWithIds.put(R.id.ivDuration, 9);
        sViewsWithIds.put(R.id.tvDurationTitle, 10);
        sViewsWithIds.put(R.id.tvDuration, 11);
        sViewsWithIds.put(R.id.rlChances, 12);
        sViewsWithIds.put(R.id.ivChances, 13);
        sViewsWithIds.put(R.id.tvChanceTitle, 14);
        sViewsWithIds.put(R.id.tvChance, 15);
        sViewsWithIds.put(R.id.rlAbout, 16);
        sViewsWithIds.put(R.id.ivAbout, 17);
        sViewsWithIds.put(R.id.tvAboutTitle, 18);
        sViewsWithIds.put(R.id.rlClear, 19);
        sViewsWithIds.put(R.id.ivClear, 20);
        sViewsWithIds.put(R.id.tvClearTitle, 21);
        sViewsWithIds.put(R.id.tvCacheSize, 22);
    }
    
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Guarded by this object's monitor; -1 marks the binding as pending from creation until
     * executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;

    public VipCenterBinding(DataBindingComponent bindingComponent, View _root) {
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 23, sIncludes, sViewsWithIds));
    }
    public VipCenterBinding(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        // Order follows the superclass parameters rather than the indices: ivAbout at 17 is first,
        // the avatar ImageFilterView at 3 is second, and vipLayout at 5 is last. Reordering either
        // list breaks the casts or swaps views.
        super(bindingComponent, _root, 0
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // The root ConstraintLayout is not among the superclass parameters, so it is held here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(_root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the starting -1, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is set to 1 under the lock, and requestRebind is called after the lock is
            // released.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every id falls to default and is reported as unhandled.
        switch (localFieldId) {
            default :
                return false;
        }
    }
    
    @Override
    public void executeBindings() {
        // nothing to bind, only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
