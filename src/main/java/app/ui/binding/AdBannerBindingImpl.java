/*
 * Turns one inflated layout into the typed view fields of AdBannerBinding and tracks the
 * data-binding dirty state. The root-only constructor finds the views through mapBindings and
 * sViewsWithIds, and the array constructor casts each slot to its field type. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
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
 * Binding for activity_create: the title, the progress text, the animation and the two banner places. It has no variables, only view references.
 */
public class AdBannerBindingImpl extends AdBannerBinding {
    /**
     * Maps view ids to slots in the array that mapBindings returns; for example R.id.lavAd lands
     * in slot 3, which the array constructor casts to LottieAnimationView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, tagged layout/<name>_0; the ids fill the slots after it.
        sViewsWithIds.put(R.id.adViewTop, 1);
        sViewsWithIds.put(R.id.adViewBottom, 2);
        sViewsWithIds.put(R.id.lavAd, 3);
        sViewsWithIds.put(R.id.titleView, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
    }

    /**
     * All bits are set at first, so the binding counts as pending until the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    public long mDirtyFlags = -1;

    public AdBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root in slot 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    public AdBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.gms.ads.AdView) bindings[1]
                , (com.google.android.gms.ads.AdView) bindings[2]
                , (com.airbnb.lottie.LottieAnimationView) bindings[3]
                , (RelativeLayout) bindings[0]
                , (com.zalnonix.brainpix.widget.CommonTitleView) bindings[4]
                , (TextView) bindings[5]
        );
        root.setTag(null);
        // Tags the root with this binding, after the line above cleared its layout tag.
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
            // Zero makes hasPendingBindings return false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
