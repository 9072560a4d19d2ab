/*
 * Gathers typed references to a collapsing-header layout: a ConstraintLayout root holding a
 * Material AppBarLayout with a CollapsingToolbarLayout, a nested scroll view with a RecyclerView,
 * a title bar, two labels and a divider. A concrete subclass resolves each view from the inflated
 * layout and passes it to the constructor. The fields are final, so the references stay fixed for
 * the binding's life, and callers reach the views through them rather than by id lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.nordera.common.widget.AnchorNestedScrollView;
import com.zalnonix.brainpix.widget.CommonTitleView;

public abstract class CollapsingScrollBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final com.nordera.common.widget.AnchorNestedScrollView nsvContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final com.zalnonix.brainpix.widget.CommonTitleView titleView;
    @NonNull
    public final TextView tvTop;
    @NonNull
    public final TextView tvBottom;
    @NonNull
    public final View vDivider;

    /**
     * Every view argument is marked non-null and is stored unchanged. localFieldCount is forwarded
     * to ViewDataBinding, which uses it to size its table of observed fields, so a subclass that
     * observes nothing passes zero.
     */
    public CollapsingScrollBinding(Object bindingComponent, View root, int localFieldCount,
                                   @NonNull final ConstraintLayout clRoot,
                                   @NonNull final AppBarLayout appBar,
                                   @NonNull final CollapsingToolbarLayout collapsingToolbar,
                                   @NonNull final AnchorNestedScrollView nsvContent,
                                   @NonNull final RecyclerView rvList,
                                   @NonNull final CommonTitleView titleView,
                                   @NonNull final TextView tvTop,
                                   @NonNull final TextView tvBottom,
                                   @NonNull final View vDivider) {
        super(bindingComponent, root, localFieldCount);
        this.clRoot = clRoot;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.nsvContent = nsvContent;
        this.rvList = rvList;
        this.titleView = titleView;
        this.tvTop = tvTop;
        this.tvBottom = tvBottom;
        this.vDivider = vDivider;
    }
}
