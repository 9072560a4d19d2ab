/*
 * A fragment base class that inflates a data-binding layout from the given layout id. It then runs
 * three optional hooks in a fixed order once the view exists. It also provides small helpers for
 * click throttling, bold text, hiding the keyboard and changing the window alpha.
 */
package com.zalnonix.brainpix.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.nordera.common.utils.AppUtil

abstract class BaseFragment<T : ViewDataBinding>(val layoutId: Int) : Fragment() {


    /**
     * Assigned in onCreateView, so reading it earlier throws an uninitialized-property exception.
     */
    lateinit var binding: T

    open fun initListener() {}

    open fun observeData() {}

    open fun initStatusBar() {}
    /**
     * Turns clicks off on the view and turns them back on after delay milliseconds (500 by
     * default) using a runnable posted to the view. Repeated taps inside that window are ignored.
     */
    fun delayClick(view: View, delay: Long = 500) {
        view.isClickable = false
        view.postDelayed(
            {
                run { view.isClickable = true }
            }, delay
        )
    }

    fun boldText(textView: TextView, boldSize: Float) {
        AppUtil.showTextBold( textView,  boldSize)
    }

    fun hideKeyboard(edit: EditText) {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm != null && imm.isActive) {
            edit.clearFocus()
            imm.hideSoftInputFromWindow(edit.windowToken, 0)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclasses depend on this order: listeners, then the status bar, then observers. Any
        // field an override reads must be set before super.onViewCreated runs.
        initListener()
        initStatusBar()
        observeData()
    }


    open fun setWindowAlpha(alpha: Float) {
        // The attributes are written back to the window so that the alpha change takes effect on
        // the whole activity window.
        val attributes = requireActivity().window.attributes
        attributes.alpha = alpha
        requireActivity().window.attributes = attributes
    }

}
