/*
 * Base of the app's screens. onCreate inflates layoutId through data binding, stores the binding,
 * then calls setupTitle and bindClicks, so subclasses can use binding in those hooks and in their
 * own onCreate after super. One loading dialog is created on the first showLoading call and reused
 * after that, and onDestroy dismisses it so it does not outlive the screen. The remaining members
 * are small helpers for ImmersionBar, delayed finishing, tap throttling and storage permission.
 */
package com.zalnonix.brainpix.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.nordera.common.utils.PermissionUtil
import com.zalnonix.brainpix.R

/**
 * Sets the layout through data binding, then runs initView. It also holds the loading dialog and
 * the system-bar helpers the screens share.
 */
abstract class BaseActivity<T : ViewDataBinding>(private val layoutId: Int) : AppCompatActivity() {

    /**
     * Set in onCreate; reading it before super.onCreate throws, as it does for any lateinit
     * property read before it is set.
     */
    lateinit var binding: T

    private var loadingDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
        initView()
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so a dialog that is still showing is not left on a
        // window that is going away.
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Runs the title and click hooks; the binding is set by then.
     */
    fun initView() {
        setupTitle()
        bindClicks()
    }

    open fun setupTitle() {}

    open fun bindClicks() {}

    /**
     * True when the launcher opened this activity again on top of a task that already runs the
     * app: the activity finishes at once and the running task comes back to the front instead.
     */
    fun checkLaunchState(): Boolean {
        // All three checks must hold, so a root activity, or one started from inside the app
        // without MAIN and LAUNCHER, stays open.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action == Intent.ACTION_MAIN) {
            finish()
            return true
        }
        return false
    }

    fun showLoading(cancelable: Boolean = true) {
        // Only the first call builds the dialog; later calls reuse it and only change whether it
        // can be canceled.
        val dialog = loadingDialog ?: Dialog(this, R.style.Theme_Dialog_Dark).also {
            it.setContentView(R.layout.dialog_simple_load)
            loadingDialog = it
        }
        dialog.setCancelable(cancelable)
        // Repeated calls do not stack, and nothing is shown once the activity is finishing.
        if (!dialog.isShowing && !isFinishing) {
            dialog.show()
        }
    }

    /**
     * Hides the loading dialog after delay ms.
     */
    fun hideLoading(delay: Long = 0L) {
        // The dismiss is posted even when delay is 0, so it runs on a later main-loop pass. The
        // check runs at that time, so an activity destroyed in the meantime is left alone.
        window.decorView.postDelayed({
            if (loadingDialog?.isShowing == true && !isDestroyed) {
                loadingDialog?.dismiss()
            }
        }, delay)
    }

    /**
     * Sizes the status-bar spacer of a title view to the status bar.
     */
    fun setStatusBarView(statusBar: View) {
        ImmersionBar.with(this).statusBarView(statusBar).init()
    }

    /**
     * Lets the content show through a transparent status bar.
     */
    fun clearStatus() {
        ImmersionBar.with(this).transparentStatusBar().init()
    }

    fun updateSystemBars(hideNavBar: Boolean) {
        ImmersionBar.with(this)
            .hideBar(if (hideNavBar) BarHide.FLAG_HIDE_NAVIGATION_BAR else BarHide.FLAG_SHOW_BAR)
            .init()
    }

    fun delayFinish(activity: Activity, delay: Long = 500L) {
        // The activity passed in is the one finished, and it need not be this one; only the timer
        // runs on this window's decor view.
        window.decorView.postDelayed({ activity.finish() }, delay)
    }

    /**
     * Blocks repeat taps for delay milliseconds.
     */
    fun delayClick(view: View, delay: Long = 500L) {
        // Called inside a click listener, so the current tap still goes through. With the default
        // 500 ms, a second tap 200 ms later reaches no listener.
        view.isClickable = false
        view.postDelayed({ view.isClickable = true }, delay)
    }

    fun checkStoragePermission(): Boolean =
        PermissionUtil.checkRequestPermission(this, PermissionUtil.STORAGE)
}
