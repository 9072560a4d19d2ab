/*
 * Binds a layout whose root view is itself the list: the root-only constructor asks mapBindings
 * for one slot, and the array constructor casts that slot to RecyclerView. Dirty state lives in
 * mDirtyFlags, guarded by the instance lock.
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
 * Binding for fragment_category: one grid of models. It has no variables, only view references.
 */
public class RecyclerBaseBindingImpl extends RecyclerBaseBinding {
    /**
     * Left empty: with no ids mapped, slot 0, filled from the root, holds the only view found.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1;

    public RecyclerBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot, the root, because sViewsWithIds holds no entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    public RecyclerBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root, so a root that is not a RecyclerView fails here with a
        // ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[0]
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
