/*
 * Concrete binding for the creation screen, with one included aspect-ratio layout and no data
 * variables. The first constructor has ViewDataBinding.mapBindings fill a 19-slot array from the
 * include and id tables built in the static block. The second constructor casts those slots into
 * the ModuleBinding fields, registers the include and requests a full rebind. invalidateAll and
 * changes reported by the include set dirty bits, and executeBindings clears them and runs the
 * include's pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.nordera.common.widget.AnchorNestedScrollView;
import com.zalnonix.brainpix.R;
import com.zalnonix.brainpix.widget.CommonTitleView;

public class ModuleEditBinding extends ModuleBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The 19 slots are laid out as follows: 0 is the root LinearLayout, 1 is the
        // ConstraintLayout that holds the include, 2 is the included binding, and 3 to 18 are the
        // views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The include sits inside the view at slot 1, and its binding lands in slot 2. The two int
        // arrays run parallel to the layout-name array, so adding an include means extending all
        // three together.
        sIncludes.setIncludes(1, new String[]{"layout_aspect_ratio"}, new int[]{2}, new int[]{R.layout.layout_aspect_ratio});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.moduleBar, 3);
        sViewsWithIds.put(R.id.moduleCollapsing, 4);
        sViewsWithIds.put(R.id.tvEnter, 5);
        sViewsWithIds.put(R.id.tvInspiration, 6);
        sViewsWithIds.put(R.id.edModule, 7);
        sViewsWithIds.put(R.id.edModuleClear, 8);
        sViewsWithIds.put(R.id.tvRatio, 9);
        sViewsWithIds.put(R.id.tvStyle, 10);
        sViewsWithIds.put(R.id.tvSpHint, 11);
        sViewsWithIds.put(R.id.vCreate, 12);
        sViewsWithIds.put(R.id.tvCreate, 13);
        sViewsWithIds.put(R.id.tvFree, 14);
        sViewsWithIds.put(R.id.titleModule, 15);
        sViewsWithIds.put(R.id.llInspiration, 16);
        sViewsWithIds.put(R.id.nsvModule, 17);
        sViewsWithIds.put(R.id.rvModule, 18);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value. Bit 0x1 marks a change in the included binding, and 0x2
     * marks a full invalidation.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout llRoot;

    public ModuleEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public ModuleEditBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, and onFieldChange routes field 0 to the included binding's
        // change handler.
        super(
                bindingComponent, root, 1, (ConstraintLayout) bindings[1],
                (EditText) bindings[7], (ImageView) bindings[8],
                (TextView) bindings[16],
                (ModuleLayoutBinding) bindings[2],
                (AppBarLayout) bindings[3],
                (CollapsingToolbarLayout) bindings[4],
                (AnchorNestedScrollView) bindings[17],
                (RecyclerView) bindings[18],
                (CommonTitleView) bindings[15],
                (TextView) bindings[13], (TextView) bindings[5],
                (TextView) bindings[14], (TextView) bindings[6],
                (TextView) bindings[11], (TextView) bindings[9],
                (TextView) bindings[10], (View) bindings[12]
        );
        this.clRoot.setTag(null);
        // Registering the include ties it to this binding, so rebinds it requests are scheduled
        // through this binding.
        setContainedBinding(this.layoutAspectRatio);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        // invalidateAll must run last, once every field is assigned, because it calls into
        // layoutAspectRatio.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        layoutAspectRatio.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutAspectRatio.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutAspectRatio((ModuleLayoutBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 from the included binding counts as a change. It sets bit 0x1 and returns
     * true so a rebind is scheduled, while any other id is ignored.
     */
    public final boolean onChangeLayoutAspectRatio(ModuleLayoutBinding LayoutAspectRatio, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared without being read because this layout binds no expressions of its
            // own; the only work left is running the included binding's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutAspectRatio);
    }
}
