/*
 * Turns one inflated layout into the typed view fields of CollapsingScrollBinding and tracks the
 * data-binding dirty state. The root-only constructor collects ten views through mapBindings, and
 * the array constructor casts each slot in a fixed order. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.zalnonix.brainpix.R;

/**
 * Binding for fragment_home: the collapsing header with the banner, and the model gallery. It has no variables, only view references.
 */
public class CollapsingScrollBindingImpl extends CollapsingScrollBinding {
    /**
     * Slot numbers here must match the casts in the array constructor: R.id.rvList is put in slot
     * 5, and bindings[5] is cast to RecyclerView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, tagged layout/<name>_0; the ids fill the slots after it.
        sViewsWithIds.put(R.id.clRoot, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.collapsingToolbar, 3);
        sViewsWithIds.put(R.id.nsvContent, 4);
        sViewsWithIds.put(R.id.rvList, 5);
        sViewsWithIds.put(R.id.titleView, 6);
        sViewsWithIds.put(R.id.tvTop, 7);
        sViewsWithIds.put(R.id.tvBottom, 8);
        sViewsWithIds.put(R.id.vDivider, 9);
    }

    /**
     * Every bit is set until the constructor's invalidateAll sets the single flag 0x1.
     */
    public long mDirtyFlags = -1;

    public CollapsingScrollBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    public CollapsingScrollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the layout observes nothing, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.google.android.material.appbar.AppBarLayout) bindings[2]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
                , (com.nordera.common.widget.AnchorNestedScrollView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.zalnonix.brainpix.widget.CommonTitleView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (View) bindings[9]
        );
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released and only schedules executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind; only the dirty flags are cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
