/*
 * Small Android helpers: lifecycle-bound LiveData observing, a ViewPager listener that forwards
 * only page selections, and an accessibility click report.
 */
package com.zalnonix.brainpix.extension

import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

fun <T> LifecycleOwner.observe(liveData: LiveData<T>, observer: Observer<T>) {
    // Ties the observer to this owner, so LiveData stops delivering once the owner is destroyed.
    liveData.observe(this, observer)
}

fun ViewPager.addOnPageSelectedListener(block: (position: Int) -> Unit) {
    // Scroll callbacks are left empty, so block runs only from onPageSelected.
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) {
        }

        override fun onPageSelected(position: Int) {
            block(position)
        }
    })
}

/**
 * Reports the click to accessibility services, as a click through performClick would.
 */
fun View.reportClick() {
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED)
}
