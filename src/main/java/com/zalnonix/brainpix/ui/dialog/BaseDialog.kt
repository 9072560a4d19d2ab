/*
 * Base for data-binding dialogs in the dark dialog theme. On first creation, onCreate inflates
 * layoutId, makes it the content view, applies the cancel rules and then calls initViews.
 * Subclasses can therefore use binding inside initViews, and they pick the cancel behaviour by
 * overriding the two should… methods.
 */
package com.zalnonix.brainpix.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.zalnonix.brainpix.R

abstract class BaseDialog<T : ViewDataBinding>(
    context: Context,
    val layoutId: Int
) : Dialog(context, R.style.Theme_Dialog_Dark) {

    /**
     * Assigned in onCreate; any access before the dialog is first created throws.
     */
    lateinit var binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false)
        setContentView(binding.root)
        setupDialogConfig()
        initViews()
    }

    abstract fun initViews()

    /**
     * 允许子类指定 Dialog 宽高
     */
    fun showWithSize(width: Int, height: Int) {
        // show runs onCreate on first display, so the window exists and its size can be overridden
        // only after this call.
        super.show()
        window?.let { window ->
            val params = window.attributes
            params.width = width
            params.height = height
            window.attributes = params
        }
    }

    open fun setupDialogConfig() {
        // 默认允许外部点击和返回键取消，可按需要在子类重写
        setCancelable(shouldCancelOnBack())
        setCanceledOnTouchOutside(shouldCancelOnTouchOutside())
        // Returning true swallows the back key when back-cancel is off; otherwise the key passes
        // through to the normal cancel handling.
        setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK && !shouldCancelOnBack()
        }
    }

    open fun shouldCancelOnTouchOutside(): Boolean = true
    open fun shouldCancelOnBack(): Boolean = true

    interface DialogListener {
        fun onDeny()
        fun onAllow()
    }
}
