/*
 * Pins fixed outputs for a set of small helpers: hashing, collection builders, stream copying,
 * duration conversion, the elapsed-time ticker, main-thread detection, the data-collection flag,
 * autofill values and the close icon vector. Each assertion checks one observable result, so any
 * change in a helper's output shows up here. Robolectric supplies the main looper, clock and
 * application context that the helpers read.
 */
package app.util

import Wsub5.CloseIcon
import android.view.autofill.AutofillValue
import androidx.compose.material.icons.Icons
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.graphics.vector.VectorPath
import androidx.compose.ui.unit.dp
import org.robolectric.RuntimeEnvironment
import app.datacollection.DataCollectionConfig
import autofill.AutofillHelper
import autofill.AutofillSpec
import com.google.android.gms.internal.play_billing.HashUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SmallUtilitiesTest {

    @Test
    fun hashesCollectionsStreamsAndTime() {
        // The offset and length arguments select a slice: here bytes 1 to 5, leaving out the
        // leading x.
        assertEquals(613153351, Murmur3.hash32("xhello".toByteArray(), 1, 5, 0))
        assertEquals(-368272391, Murmur3.hash32("hello world".toByteArray(), 0, 11, 42))
        assertEquals(-1017931171, HashUtil.mix(1))

        assertEquals(mapOf("a" to 1, "b" to 2), CollectionLiterals.mapFromArrays(arrayOf("a", "b"), arrayOf(1, 2)))
        // Key and value arrays of different lengths throw IllegalArgumentException rather than
        // being truncated.
        assertTrue(runCatching { CollectionLiterals.mapFromArrays(arrayOf("a"), arrayOf<Int>()) }
            .exceptionOrNull() is IllegalArgumentException)
        // The duplicate 5 collapses, so six arguments give a five-element set.
        assertEquals(setOf(1, 2, 3, 4, 5), CollectionLiterals.immutableSetOf(1, 2, 3, 4, 5, 5))
        assertEquals(listOf(1, 2), CollectionLiterals.immutableListOf(1, 2))

        val out = ByteArrayOutputStream()
        // copy returns the number of bytes moved, 3000. The output must match byte for byte,
        // including values that wrap past 127 when converted to bytes.
        assertEquals(3000L, ByteStreams.copy(ByteArrayInputStream(ByteArray(3000) { it.toByte() }), out))
        assertEquals(ByteArray(3000) { it.toByte() }.toList(), out.toByteArray().toList())

        // Rounds down: 1999 gives 1, and -1 gives -1 rather than 0, so negative inputs are floored
        // rather than truncated toward zero.
        assertEquals(1, Durations.toSeconds(1999))
        assertEquals(-1, Durations.toSeconds(-1))
        val before = SystemTicker.getInstance().elapsedRealtime()
        // Advancing the shadow clock by 250 ms moves the ticker by exactly that amount, which
        // shows the ticker reads the clock the shadow controls.
        ShadowSystemClock.advanceBy(Duration.ofMillis(250))
        assertEquals(before + 250, SystemTicker.getInstance().elapsedRealtime())

        assertTrue(MainThread.isMainThread())
        var onOtherThread = true
        // join ensures the value written on the other thread is visible before the assertion reads
        // it.
        Thread { onOtherThread = MainThread.isMainThread() }.apply { start(); join() }
        assertFalse(onOtherThread)
    }

    @Test
    fun dataCollectionFlagPrefersTheStoredValue() {
        val context = RuntimeEnvironment.getApplication()
        // With nothing stored, the flag defaults to enabled. A stored false under the preferences
        // file named for app then overrides the default for new instances.
        assertTrue(DataCollectionConfig(context, "app", null).isDataCollectionEnabled)
        DataCollectionConfig.getStorageContext(context)
            .getSharedPreferences("com.google.firebase.common.prefs:app", 0).edit()
            .putBoolean("firebase_data_collection_default_enabled", false).commit()
        assertFalse(DataCollectionConfig(context, "app", null).isDataCollectionEnabled)
    }

    @Test
    fun autofillAndCloseIcon() {
        val text = AutofillValue.forText("name")
        assertTrue(AutofillHelper.isTextValue(text))
        assertFalse(AutofillHelper.isToggleValue(text))
        assertEquals("name", AutofillHelper.getTextValue(text))

        val spec = AutofillSpec().apply { autofillTypes = listOf(AutofillType.EmailAddress) }
        val same = AutofillSpec().apply { autofillTypes = listOf(AutofillType.EmailAddress) }
        // Specs compare by their type lists, and equal specs hash equally. Comparing against a
        // spec whose list was never set throws UninitializedPropertyAccessException instead of
        // returning false.
        assertEquals(spec, same)
        assertEquals(spec.hashCode(), same.hashCode())
        assertNotEquals(spec, AutofillSpec().apply { autofillTypes = listOf(AutofillType.Username) })
        assertTrue(runCatching { spec == AutofillSpec() }.exceptionOrNull() is UninitializedPropertyAccessException)

        val icon = Icons.Filled.CloseIcon
        // The property returns the same instance on each access.
        assertSame(icon, Icons.Filled.CloseIcon)
        assertEquals("Filled.Close", icon.name)
        assertEquals(24.dp, icon.defaultWidth)
        // The icon holds a single path made of 13 path nodes.
        assertEquals(13, (icon.root.single() as VectorPath).pathData.size)
    }
}
