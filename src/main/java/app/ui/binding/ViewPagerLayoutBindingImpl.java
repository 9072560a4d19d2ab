/*
 * Turns one inflated layout into the typed view fields of ViewPagerLayoutBinding and tracks the
 * data-binding dirty state. mapBindings collects twelve views, and the array constructor casts
 * slots 1 to 11 in the superclass's parameter order. The rebind methods share mDirtyFlags under
 * the instance lock.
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
 * Binding for activity_main: the tab pager and the bar of three tabs. It has no variables, only view references.
 */
public class ViewPagerLayoutBindingImpl extends ViewPagerLayoutBinding {
    /**
     * Eleven ids fill slots 1 to 11; for example R.id.viewPager goes to slot 8, which the
     * constructor casts to NoSwipeViewPager.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, tagged layout/<name>_0; the ids fill the slots after it.
        sViewsWithIds.put(R.id.ivImage1, 1);
        sViewsWithIds.put(R.id.ivImage2, 2);
        sViewsWithIds.put(R.id.ivImage3, 3);
        sViewsWithIds.put(R.id.ivImage4, 4);
        sViewsWithIds.put(R.id.ivImage5, 5);
        sViewsWithIds.put(R.id.ivImage6, 6);
        sViewsWithIds.put(R.id.llContainer, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
        sViewsWithIds.put(R.id.rlItem1, 9);
        sViewsWithIds.put(R.id.rlItem2, 10);
        sViewsWithIds.put(R.id.rlItem3, 11);
    }

    /**
     * All bits are set until invalidateAll in the constructor sets the value to 0x1.
     */
    public long mDirtyFlags = -1;

    public ViewPagerLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root plus eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    public ViewPagerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 6 are all ImageView and slots 9 to 11 are all RelativeLayout, so an id
        // renumbered within either group still compiles and casts but binds the wrong field.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[7]
                , (com.zalnonix.brainpix.widget.NoSwipeViewPager) bindings[8]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[11]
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
        // Only schedules executeBindings; the flag is already set by the time it runs.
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
