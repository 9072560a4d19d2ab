/*
 * Holds the six view references of a preview layout as final fields, so a subclass must supply
 * every view at construction and none can be swapped later. A subclass passes the views it found,
 * in this constructor's order, along with the count of observable fields it watches.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnonix.brainpix.widget.CommonTitleView;

/**
 * Views of the preview screen: the picture, the loading and saving animations, the frame around
 * the picture, the title and the save button.
 */
public abstract class AnimatedBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageFilterView ivPreview;
    @NonNull
    public final LottieAnimationView animationTop;
    @NonNull
    public final LottieAnimationView lavPreSave;
    @NonNull
    public final RelativeLayout llPreview;
    @NonNull
    public final CommonTitleView titlePreview;
    @NonNull
    public final TextView saveButton;

    /**
     * The two LottieAnimationView parameters sit side by side, so passing them in the wrong order
     * still compiles and swaps animationTop and lavPreSave.
     */
    public AnimatedBaseBinding(Object bindingComponent, View root, int localFieldCount,
                               ImageFilterView ivPreview, LottieAnimationView animationTop,
                               LottieAnimationView lavPreSave, RelativeLayout llPreview,
                               CommonTitleView titlePreview, TextView saveButton) {
        super(bindingComponent, root, localFieldCount);
        this.ivPreview = ivPreview;
        this.animationTop = animationTop;
        this.lavPreSave = lavPreSave;
        this.llPreview = llPreview;
        this.titlePreview = titlePreview;
        this.saveButton = saveButton;
    }
}
