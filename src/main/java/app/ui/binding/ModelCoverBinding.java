/*
 * Binds the model cover layout (an image-filter cover, an inner LinearLayout and a name text) to
 * ImageFilterBinding's fields, with no data variables. mapBindings fills four slots with the root
 * LinearLayout in slot 0, which becomes llSecond. The inner layout llModelCover takes slot 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalnonix.brainpix.R;

public class ModelCoverBinding extends ImageFilterBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llModelCover, 1);
        sViewsWithIds.put(R.id.ivModelCover, 2);
        sViewsWithIds.put(R.id.tvModelName, 3);
    }

    public long mDirtyFlags = -1;

    public ModelCoverBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ModelCoverBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, ivModelCover, is cast to ImageFilterView, so that id must name such a view in
        // the layout or the cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
        );
        this.llSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending rebind. This binding uses bit 0x2, and
            // hasPendingBindings only tests for nonzero, so it reports true just the same.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The layout has no variables to bind; only the dirty flags are cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
