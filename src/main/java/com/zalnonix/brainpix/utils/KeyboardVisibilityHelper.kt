/*
 * Reports soft-keyboard show and hide events by watching how the window's visible height changes
 * on each global layout pass. A shared IntRef holds the last accepted height, so successive layout
 * callbacks compare against it.
 */
package com.zalnonix.brainpix.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import kotlin.jvm.internal.Ref

object KeyboardVisibilityHelper {

    fun observeKeyboardVisibility(activity: Activity, show: (Boolean) -> Unit) {
        val root = activity.window.decorView
        // A value of 0 means no baseline yet, so the first layout pass only records the height.
        val rootViewVisibleHeight = Ref.IntRef()

        root.viewTreeObserver.addOnGlobalLayoutListener {
            checkKeyboardState(root, rootViewVisibleHeight, show)
        }
    }

    private fun checkKeyboardState(
        root: View,
        rootViewVisibleHeight: Ref.IntRef,
        show: (Boolean) -> Unit
    ) {
        val r = Rect()
        root.getWindowVisibleDisplayFrame(r)
        // 获取当前根视图在屏幕上显示的大小
        val visibleHeight = r.height()

        if (rootViewVisibleHeight.element == 0) {
            rootViewVisibleHeight.element = visibleHeight
            return
        }

        // A change of 200 px or less leaves the baseline as it is and fires no callback.
        if (rootViewVisibleHeight.element == visibleHeight) {
            return
        }

        // A shrink of more than 200 px counts as the keyboard opening. For example, 2000 to 1200
        // is a drop of 800, so show(true) fires and 1200 becomes the new baseline.
        if (rootViewVisibleHeight.element - visibleHeight > 200) {
            show(true)

            rootViewVisibleHeight.element = visibleHeight
            return
        }

        // A growth of more than 200 px counts as the keyboard closing.
        if (visibleHeight - rootViewVisibleHeight.element > 200) {
            show(false)

            rootViewVisibleHeight.element = visibleHeight
            return
        }
    }
}
