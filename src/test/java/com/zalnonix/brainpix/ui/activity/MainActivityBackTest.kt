/*
 * Drives MainActivity's back handling on the real clock. A first press shows the app_exit hint and
 * keeps the activity open. A press more than two seconds after the last one starts the count
 * again. A second press right after finishes the activity.
 */
package com.zalnonix.brainpix.ui.activity

import com.zalnonix.brainpix.R
import com.zalnonix.brainpix.StartFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * Leaving the app with back. MainActivity times the presses with System.currentTimeMillis, the
 * machine's clock, so the test waits on that clock.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityBackTest {

    @Test
    fun backTwiceWithinTwoSecondsLeavesAndOnceShowsTheHint() {
        val main = StartFlow.launch()
        val hint = RuntimeEnvironment.getApplication().getString(R.string.app_exit)

        main.onBackPressed()
        assertEquals(hint, ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)

        // A press more than 2 s after the last one only shows the hint again.
        Thread.sleep(2100)
        // Clears the earlier toast, so the next check proves the hint was shown again and was not
        // simply left over.
        ShadowToast.reset()
        main.onBackPressed()
        assertEquals(hint, ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)

        // Follows the previous press with no wait, well inside the two-second window, so this
        // press leaves.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
