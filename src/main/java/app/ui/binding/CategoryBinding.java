/*
 * Binds the category layout (a hide image, a MagicIndicator and a ViewPager) to
 * IndicatorPagerBinding's fields; the layout declares no variables. mapBindings fills a four-slot
 * array whose slot 0 is the root LinearLayout, which is passed on as llIndicator. The constructor
 * casts the slots into place, and the dirty flag set by invalidateAll is cleared again only by
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalnonix.brainpix.R;

public class CategoryBinding extends IndicatorPagerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivHide, 1);
        sViewsWithIds.put(R.id.idcCategory, 2);
        sViewsWithIds.put(R.id.vpCategory, 3);
    }

    public long mDirtyFlags = -1;

    public CategoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CategoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
        // The root's layout tag has already served mapBindings. It is cleared here before
        // setRootTag attaches this binding to the view.
        this.llIndicator.setTag(null);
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
