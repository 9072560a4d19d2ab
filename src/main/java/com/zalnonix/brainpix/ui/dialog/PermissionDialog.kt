/*
 * A two-button permission prompt. Each button calls its matching mListener method and then
 * dismisses the dialog. show is overridden to go through showWithSize, so the dialog always opens
 * at the dp_310 by dp_294 dimension resources.
 */
package com.zalnonix.brainpix.ui.dialog

import android.content.Context
import com.zalnonix.brainpix.R
import app.ui.binding.TwoTextBinding

class PermissionDialog(context: Context,
                       val mListener: BaseDialog.DialogListener
) : BaseDialog<TwoTextBinding>(context, R.layout.dialog_permission) {
    val ownerContext = context

    override fun initViews() {
        binding.tvAllow.setOnClickListener {
            mListener.onAllow()
            dismiss()
        }
        binding.tvDeny.setOnClickListener {
            mListener.onDeny()
            dismiss()
        }
    }

    override fun show() {
        showWithSize(ownerContext.resources.getDimensionPixelSize(R.dimen.dp_310), ownerContext.resources.getDimensionPixelSize(R.dimen.dp_294))
    }
}
