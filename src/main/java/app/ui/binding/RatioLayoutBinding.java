/*
 * Binds a layout whose HorizontalScrollView root holds ten identified views, five
 * ConstraintLayouts and five Views, and hands them to the superclass. The layout has no variables
 * or observed fields, so the binding cycle only moves a dirty flag: construction marks it dirty
 * and requests a rebind, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zalnonix.brainpix.R;

public class RatioLayoutBinding extends ModuleLayoutBinding {
    
    public static final IncludedLayouts sIncludes = null;
    /**
     * Index 0 is left for the root, so the ids take indices 1 to 10 and mapBindings is sized 11.
     */
    public static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl11, 1);
        sViewsWithIds.put(R.id.v11, 2);
        sViewsWithIds.put(R.id.cl43, 3);
        sViewsWithIds.put(R.id.v43, 4);
        sViewsWithIds.put(R.id.cl34, 5);
        sViewsWithIds.put(R.id.v34, 6);
        sViewsWithIds.put(R.id.cl916, 7);
        sViewsWithIds.put(R.id.v916, 8);
        sViewsWithIds.put(R.id.cl169, 9);
        sViewsWithIds.put(R.id.v169, 10);
    }

    /**
     * Starts at -1 so hasPendingBindings reports true even before the constructor's invalidateAll
     * sets it to 1; only executeBindings brings it to 0.
     */
    public long mDirtyFlags = -1L;

    public RatioLayoutBinding(DataBindingComponent bindingComponent, View _root) {
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 11, sIncludes, sViewsWithIds));
    }
    public RatioLayoutBinding(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not index order: cl169, stored at index
        // 9, goes second. A swapped argument would hand over the wrong view or throw
        // ClassCastException.
        super(bindingComponent, _root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.HorizontalScrollView) bindings[0]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            );
        this.tabScroller.setTag(null);
        this.setRootTag(_root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
