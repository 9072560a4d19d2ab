/*
 * Declares typed references for a creation screen: a text input with a clear button, a nested
 * ModuleLayoutBinding for an included aspect-ratio layout, a collapsing Material app bar, and a
 * nested scroll view holding a RecyclerView. It also covers a title bar and several labels and
 * action views. A concrete subclass such as ModuleEditBinding maps the inflated layout into an
 * array and passes each entry here, and this class only stores them. Because the included layout
 * is itself a binding, the subclass must also register it so that its pending bindings run with
 * the parent's.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.nordera.common.widget.AnchorNestedScrollView;
import com.zalnonix.brainpix.widget.CommonTitleView;

public abstract class ModuleBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final TextView tvTitle;

    /**
     * This is a child binding for the included layout rather than a View. Its views are reached
     * through its own fields, and its rebinds are driven by the owning binding.
     */
    public final ModuleLayoutBinding layoutAspectRatio;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final com.nordera.common.widget.AnchorNestedScrollView nsvModule;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvModule;
    @NonNull
    public final com.zalnonix.brainpix.widget.CommonTitleView titleView;
    @NonNull
    public final TextView tvCreate;
    @NonNull
    public final TextView tvEnter;
    @NonNull
    public final TextView tvFree;
    @NonNull
    public final TextView tvInspiration;
    @NonNull
    public final TextView tvSpHint;
    @NonNull
    public final TextView tvRatio;
    @NonNull
    public final TextView tvStyle;
    @NonNull
    public final View vCreate;

    /**
     * Every argument is stored once in a final field. The subclass decides which mapped entry
     * fills which slot, so a mismatched index or cast there fails with ClassCastException when the
     * binding is built.
     */
    public ModuleBinding(Object bindingComponent, View root, int localFieldCount,
                         @NonNull final ConstraintLayout clRoot,
                         @NonNull final EditText etInput,
                         @NonNull final ImageView ivClear,
                         @NonNull final TextView tvTitle,
                         @NonNull final ModuleLayoutBinding layoutAspectRatio,
                         @NonNull final AppBarLayout appBar,
                         @NonNull final CollapsingToolbarLayout collapsingToolbar,
                         @NonNull final AnchorNestedScrollView nsvModule,
                         @NonNull final RecyclerView rvModule,
                         @NonNull final CommonTitleView titleView,
                         @NonNull final TextView tvCreate,
                         @NonNull final TextView tvEnter,
                         @NonNull final TextView tvFree,
                         @NonNull final TextView tvInspiration,
                         @NonNull final TextView tvSpHint,
                         @NonNull final TextView tvRatio,
                         @NonNull final TextView tvStyle,
                         @NonNull final View vCreate) {
        super(bindingComponent, root, localFieldCount);
        this.clRoot = clRoot;
        this.etInput = etInput;
        this.ivClear = ivClear;
        this.tvTitle = tvTitle;
        // Stored together with the views so the subclass can register it as a contained binding
        // right after this constructor returns.
        this.layoutAspectRatio = layoutAspectRatio;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.nsvModule = nsvModule;
        this.rvModule = rvModule;
        this.titleView = titleView;
        this.tvCreate = tvCreate;
        this.tvEnter = tvEnter;
        this.tvFree = tvFree;
        this.tvInspiration = tvInspiration;
        this.tvSpHint = tvSpHint;
        this.tvRatio = tvRatio;
        this.tvStyle = tvStyle;
        this.vCreate = vCreate;
    }
}
