/*
 * A dialog with a fixed size and three tappable views. tvThird reports a denial to the listener,
 * tvSecond reports an allowance, and ivIcon only closes the dialog without notifying anyone.
 */
package com.zalnonix.brainpix.ui.dialog

import android.content.Context
import android.view.View
import app.ui.binding.ItemFourTextBinding
import com.zalnonix.brainpix.R

class TipsDialog(
    private val context: Context,
    private val listener: BaseDialog.DialogListener
) : BaseDialog<ItemFourTextBinding>(context, R.layout.dialog_tips) {

    override fun show() {
        // Width and height come from dimension resources, so the pixel size follows the screen
        // density instead of wrapping the content.
        showWithSize(
            context.resources.getDimensionPixelSize(R.dimen.dp_318),
            context.resources.getDimensionPixelSize(R.dimen.dp_186)
        )
    }


    override fun initViews() {
        binding.tvThird.setOnClickListener { onAdClick(it) }
        binding.tvSecond.setOnClickListener { onProClick(it) }
        binding.ivIcon.setOnClickListener { onIconClick(it) }
    }

    private fun onAdClick(view: View) {
        listener.onDeny()
        dismiss()
    }

    /**
     * Closing through the icon sends neither onDeny nor onAllow, so the listener gets no result
     * for this path.
     */
    private fun onIconClick(view: View){
        dismiss()
    }

    /**
     * The listener is called before dismiss(), in the same order as onAdClick.
     */
    private fun onProClick(view: View) {
        listener.onAllow()
        dismiss()
    }
}
