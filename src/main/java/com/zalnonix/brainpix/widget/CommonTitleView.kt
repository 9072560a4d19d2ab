/*
 * A title bar that inflates its own layout and lets each screen set it up through Builder, which
 * writes straight to the shared binding. Builder calls chain in any order and take effect at once,
 * with no build step. setLeftClick replaces the default back action set in init, and setRightClick
 * gives the right view its action.
 */
package com.zalnonix.brainpix.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.ui.binding.HeaderBaseBinding
import com.zalnonix.brainpix.R

/**
 * The title bar of every screen: a status-bar spacer, then back, label, title and the PRO badge
 * on the right.
 */
class CommonTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Inflated and attached to this view during construction, so the child views exist before init
     * and before any Builder call.
     */
    val binding: HeaderBaseBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_common_title, this, true)

    init {
        // Back closes the screen unless the screen gives it another action (setLeftClick).
        binding.ivBack.setOnClickListener { (context as? Activity)?.finish() }
    }

    /** The view on the right: the PRO badge, or the close button where the screen makes it one. */
    val rightView: View get() = binding.ivPro

    /** The spacer that ImmersionBar sizes to the status bar. */
    fun getStatusBar(): View = binding.viewStatusBar

    /**
     * Holds no state of its own beyond the title view's binding, so several Builders on one view
     * all edit the same bar.
     */
    class Builder(private val titleView: CommonTitleView) {
        private val binding = titleView.binding

        fun setVisibility(showBack: Boolean, showPro: Boolean): Builder {
            // isVisible false means GONE, so a hidden back button gives up its space.
            binding.ivBack.isVisible = showBack
            binding.ivPro.isVisible = showPro
            return this
        }

        fun setTitle(resId: Int): Builder {
            binding.tvHeader.setText(resId)
            return this
        }

        fun setLeftClick(listener: (View) -> Unit): Builder {
            binding.ivBack.setOnClickListener(listener)
            return this
        }

        fun setRightClick(listener: (View) -> Unit): Builder {
            binding.ivPro.setOnClickListener(listener)
            return this
        }
    }
}
