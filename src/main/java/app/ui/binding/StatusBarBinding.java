/*
 * Binds a header layout with a LinearLayout root that holds a view_status_bar View, three
 * ImageViews and a TextView. The five child views go to the superclass, and the root is kept here.
 * No variables are bound, so rebinding only sets and clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.zalnonix.brainpix.R;

public class StatusBarBinding extends HeaderBaseBinding {
    
    public static final IncludedLayouts sIncludes = null;
    /**
     * Children take indices 1 to 5 and the root takes index 0, which is why mapBindings receives
     * 6.
     */
    public static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_status_bar, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.ivLabel, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.ivPro, 5);
    }
    
    // views
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public StatusBarBinding(DataBindingComponent bindingComponent, View _root) {
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 6, sIncludes, sViewsWithIds));
    }
    public StatusBarBinding(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        // Passed in superclass parameter order, so ivBack at index 2 comes first and
        // view_status_bar at index 1 comes last.
        super(bindingComponent, _root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (View) bindings[1]
            );
        // The root is not a superclass parameter, so this class keeps it in its own field.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Any nonzero value counts as pending; requestRebind then schedules executeBindings, which
        // resets the flag to 0.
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
