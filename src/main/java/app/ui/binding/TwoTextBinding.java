/*
 * Holds the allow and deny text views for a two-button layout; a subclass resolves them and passes
 * localFieldCount through to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvAllow;
    @NonNull
    public final TextView tvDeny;

    /**
     * tvAllow must come before tvDeny, because swapping them silently crosses the two buttons.
     */
    public TwoTextBinding(Object bindingComponent, View root, int localFieldCount,
                          @NonNull final TextView tvAllow,
                          @NonNull final TextView tvDeny) {
        super(bindingComponent, root, localFieldCount);
        this.tvAllow = tvAllow;
        this.tvDeny = tvDeny;
    }
}
