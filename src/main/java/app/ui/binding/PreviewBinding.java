/*
 * Binds the preview screen to AnimatedBaseBinding's fields: a title bar, the preview image, two
 * Lottie animations and a save label. It also keeps the RelativeLayout root itself as rlRoot. The
 * layout has no variables, so construction maps the views, invalidateAll flags a rebind, and
 * executeBindings only clears that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.zalnonix.brainpix.R;

public class PreviewBinding extends AnimatedBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six ids take slots 1 to 6, so mapBindings is asked for seven slots, with slot 0 being the
     * root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titlePreview, 1);
        sViewsWithIds.put(R.id.llPreview, 2);
        sViewsWithIds.put(R.id.ivPreview, 3);
        sViewsWithIds.put(R.id.lavPreLoading, 4);
        sViewsWithIds.put(R.id.lavPreSave, 5);
        sViewsWithIds.put(R.id.tvSave, 6);
    }

    public final RelativeLayout rlRoot;

    public long mDirtyFlags = -1;

    public PreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public PreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two animation views come from slot 4 (lavPreLoading) and slot 5 (lavPreSave), in
        // that order. Swapping the casts would hand each field the other view without any error.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[3]
                , (com.airbnb.lottie.LottieAnimationView) bindings[4]
                , (com.airbnb.lottie.LottieAnimationView) bindings[5]
                , (android.widget.RelativeLayout) bindings[2]
                , (com.zalnonix.brainpix.widget.CommonTitleView) bindings[1]
                , (android.widget.TextView) bindings[6]
        );
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Holding the lock keeps this write ordered against the read in hasPendingBindings and the
        // reset in executeBindings when they run on different threads.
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
