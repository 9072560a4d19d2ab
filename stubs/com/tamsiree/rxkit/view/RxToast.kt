package com.tamsiree.rxkit.view

import android.widget.Toast
import com.blankj.utilcode.util.Utils

/**
 * Stand-in for RxKit's RxToast (com.tamsiree.rxkit, not served), not the real library: error shows
 * the message as a plain short toast in the application's context. Call it on the main thread.
 */
object RxToast {

    @JvmStatic
    fun error(message: String?) {
        Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show()
    }
}
