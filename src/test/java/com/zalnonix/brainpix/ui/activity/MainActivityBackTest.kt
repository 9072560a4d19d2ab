package com.zalnonix.brainpix.ui.activity

import android.os.Looper
import com.zalnonix.brainpix.R
import com.zalnonix.brainpix.StartFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Leaving the app with back. MainActivity's package is instrumented so that its System.currentTimeMillis
 * reads the Robolectric clock, which the main looper moves on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.zalnonix.brainpix.ui.activity"])
class MainActivityBackTest {

    @Test
    fun backTwiceWithinTwoSecondsLeavesAndOnceShowsTheHint() {
        val main = StartFlow.launch()
        val hint = RuntimeEnvironment.getApplication().getString(R.string.app_exit)
        val looper = shadowOf(Looper.getMainLooper())
        // The Robolectric clock starts at the epoch; a user's first press comes later than 2 s after it.
        looper.idleFor(Duration.ofMillis(2100))

        main.onBackPressed()
        assertEquals(hint, ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)

        // A press more than 2 s after the last one only shows the hint again.
        looper.idleFor(Duration.ofMillis(2100))
        ShadowToast.reset()
        main.onBackPressed()
        assertEquals(hint, ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)

        looper.idleFor(Duration.ofMillis(1900))
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
