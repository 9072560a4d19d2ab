/*
 * Holds eleven view references for a horizontally scrolling row: five container layouts, the
 * scroller and five plain views, all final and set once by the constructor. A subclass supplies
 * them in the constructor's order, along with its observable field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the aspect-ratio chips: five chips, the scroller that holds them and the shape drawn in
 * each chip.
 */
public abstract class ModuleLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cl11;
    @NonNull
    public final ConstraintLayout cl169;
    @NonNull
    public final ConstraintLayout cl34;
    @NonNull
    public final ConstraintLayout cl43;
    @NonNull
    public final ConstraintLayout cl916;
    @NonNull
    public final HorizontalScrollView tabScroller;
    @NonNull
    public final View v11;
    @NonNull
    public final View v169;
    @NonNull
    public final View v34;
    @NonNull
    public final View v43;
    @NonNull
    public final View v916;

    /**
     * Five ConstraintLayout and five View parameters share a type, so swapping two of them in a
     * subclass call still compiles; for example cl34 and cl43 passed in each other's place would
     * bind the wrong chip.
     */
    public ModuleLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                               ConstraintLayout cl11, ConstraintLayout cl169, ConstraintLayout cl34,
                               ConstraintLayout cl43, ConstraintLayout cl916, HorizontalScrollView tabScroller,
                               View v11, View v169, View v34, View v43, View v916) {
        super(bindingComponent, root, localFieldCount);
        this.cl11 = cl11;
        this.cl169 = cl169;
        this.cl34 = cl34;
        this.cl43 = cl43;
        this.cl916 = cl916;
        this.tabScroller = tabScroller;
        this.v11 = v11;
        this.v169 = v169;
        this.v34 = v34;
        this.v43 = v43;
        this.v916 = v916;
    }
}
