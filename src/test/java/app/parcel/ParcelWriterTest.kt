/*
 * Round-trips values through ParcelWriter and reads them back with SafeParcelReader, checking that
 * both sides agree on field layout. The written helper wraps each test's field writes in an object
 * header and block end, then rewinds the parcel. One test hands the result to FeatureCreator. The
 * other walks every field by id, decodes it with the matching reader, and compares the values
 * against an expected list ordered by field id.
 */
package app.parcel

import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import availability.FeatureCreator
import com.google.android.gms.common.Feature
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader as R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal
import java.math.BigInteger

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ParcelWriterTest {
    /**
     * Builds one complete object. The value returned by writeHeader must go to writeBlockEnd on
     * the same parcel, and every field write must sit between the two calls. Reads start at the
     * current data position, which is at the end after writing, so the rewind to zero is needed.
     */
    private fun written(write: (Parcel) -> Unit): Parcel {
        val p = Parcel.obtain()
        val header = ParcelWriter.writeHeader(p)
        write(p)
        ParcelWriter.writeBlockEnd(p, header)
        p.setDataPosition(0)
        return p
    }

    @Test
    fun featureCreatorReadsWhatTheWriterWrote() {
        val p = written {
            ParcelWriter.writeString(it, 1, "maps", false)
            ParcelWriter.writeIntField(it, 2, 3)
            ParcelWriter.writeBoolean(it, 9, true) // unknown to the creator: skipped
            ParcelWriter.writeLong(it, 3, 7L)
        }
        // FeatureCreator consumes the object header itself. Only the name from field 1 and the
        // version from field 3 are asserted; field 2 and the unknown field 9 are read past.
        val feature = FeatureCreator().createFromParcel(p) as Feature
        assertEquals("maps", feature.name)
        assertEquals(7L, feature.version)
        // A data position equal to the data size shows the creator consumed the whole object,
        // including the skipped field.
        assertEquals(p.dataSize(), p.dataPosition())
    }

    @Test
    fun everyFieldKindReadsBack() {
        val feature = Feature("f", 2L)
        val binder = Binder()
        // Each nested parcel holds a single int, 5. It is written once on its own and twice inside
        // a list next to a null entry.
        val inner = Parcel.obtain().apply { writeInt(5) }
        val p = written {
            ParcelWriter.writeIntField(it, 1, 7)
            ParcelWriter.writeLong(it, 2, 8L)
            ParcelWriter.writeFloat(it, 3, 1.5f)
            ParcelWriter.writeDouble(it, 4, 2.5)
            ParcelWriter.writeBoolean(it, 5, true)
            ParcelWriter.writeFloatObject(it, 6, 3.5f, false)
            ParcelWriter.writeDoubleObject(it, 7, 4.5, false)
            ParcelWriter.writeLongObject(it, 8, 9L, false)
            ParcelWriter.writeBooleanObject(it, 9, false, false)
            ParcelWriter.writeString(it, 10, "s", false)
            ParcelWriter.writeStringArray(it, 11, arrayOf("a", "b"), false)
            ParcelWriter.writeStringList(it, 12, listOf("c"), false)
            ParcelWriter.writeIntArray(it, 13, intArrayOf(1, 2), false)
            ParcelWriter.writeLongArray(it, 14, longArrayOf(3L), false)
            ParcelWriter.writeFloatArray(it, 15, floatArrayOf(0.5f), false)
            ParcelWriter.writeDoubleArray(it, 16, doubleArrayOf(0.25), false)
            ParcelWriter.writeBooleanArray(it, 17, booleanArrayOf(true, false), false)
            ParcelWriter.writeByteArray(it, 18, byteArrayOf(1, 2, 3), false)
            ParcelWriter.writeBundle(it, 19, Bundle().apply { putString("k", "v") }, false)
            ParcelWriter.writeParcelable(it, 20, feature, 0, false)
            // The null array element is written too, and it reads back as null in the expected
            // list.
            ParcelWriter.writeParcelableArray(it, 21, arrayOf(feature, null), 0, false)
            ParcelWriter.writeParcelableList(it, 22, listOf(feature), false)
            ParcelWriter.writeStrongBinder(it, 23, binder, false)
            ParcelWriter.writeBigInteger(it, 24, BigInteger("-123456789012345678901"), false)
            ParcelWriter.writeBigIntegerArray(it, 25, arrayOf(BigInteger.TEN), false)
            ParcelWriter.writeBigDecimal(it, 26, BigDecimal("12.34"), false)
            ParcelWriter.writeBigDecimalArray(it, 27, arrayOf(BigDecimal("-0.5")), false)
            ParcelWriter.writeIntegerList(it, 28, listOf(4, 5), false)
            ParcelWriter.writeParcel(it, 29, inner, false)
            ParcelWriter.writeParcelList(it, 30, listOf(inner, null), false)
            // Field 31 is null with the flag true, so a header is still written and createString
            // yields null. Field 32 is null with the flag false, so nothing is written and id 32
            // never appears, which the key-set check below relies on.
            ParcelWriter.writeString(it, 31, null, true)
            ParcelWriter.writeString(it, 32, null, false)
        }
        // Consumes the object header and returns its end offset. The loop reads field headers
        // until it reaches that offset.
        val end = R.validateObjectHeader(p)
        val read = mutableMapOf<Int, Any?>()
        while (p.dataPosition() < end) {
            val h = R.readHeader(p)
            val id = R.getFieldId(h)
            // Each id is decoded with the reader for the kind written under it. The else branch
            // stores whatever skipUnknownField returns, so a stray id would still land in the map
            // and fail the key-set check.
            read[id] = when (id) {
                1 -> R.readInt(p, h)
                2 -> R.readLong(p, h)
                3 -> R.readFloat(p, h)
                4 -> R.readDouble(p, h)
                5 -> R.readBoolean(p, h)
                6 -> R.readFloatObject(p, h)
                7 -> R.readDoubleObject(p, h)
                8 -> R.readLongObject(p, h)
                9 -> R.readBooleanObject(p, h)
                10, 31 -> R.createString(p, h)
                11 -> R.createStringArray(p, h).toList()
                12 -> R.createStringList(p, h)
                13 -> R.createIntArray(p, h).toList()
                14 -> R.createLongArray(p, h).toList()
                15 -> R.createFloatArray(p, h).toList()
                16 -> R.createDoubleArray(p, h).toList()
                17 -> R.createBooleanArray(p, h).toList()
                18 -> R.createByteArray(p, h).toList()
                19 -> R.createBundle(p, h).getString("k")
                20 -> R.createParcelable(p, h, Feature.CREATOR)
                21 -> R.createTypedArray(p, h, Feature.CREATOR).toList()
                22 -> R.createTypedList(p, h, Feature.CREATOR)
                23 -> R.readIBinder(p, h)
                24 -> R.createBigInteger(p, h)
                25 -> R.createBigIntegerArray(p, h).toList()
                26 -> R.createBigDecimal(p, h)
                27 -> R.createBigDecimalArray(p, h).toList()
                28 -> R.createIntegerList(p, h)
                // Each nested parcel is rewound before readInt so the int written at offset zero
                // is read. The null list entry stays null through the safe calls.
                29 -> R.createParcel(p, h).apply { setDataPosition(0) }.readInt()
                30 -> R.createParcelList(p, h).map { it?.apply { setDataPosition(0) }?.readInt() }
                else -> R.skipUnknownField(p, h)
            }
        }
        // Confirms the loop stopped exactly at the object end rather than past it.
        R.ensureAtEnd(p, end)
        // The list is ordered by field id from 1 to 31. Boxed types must match because
        // assertEquals uses equals, hence 8L, 1.5f and listOf<Byte> rather than plain int or
        // double literals.
        val expected = listOf(7, 8L, 1.5f, 2.5, true, 3.5f, 4.5, 9L, false, "s", listOf("a", "b"),
            listOf("c"), listOf(1, 2), listOf(3L), listOf(0.5f), listOf(0.25), listOf(true, false),
            listOf<Byte>(1, 2, 3), "v", feature, listOf(feature, null), listOf(feature), binder,
            BigInteger("-123456789012345678901"), listOf(BigInteger.TEN), BigDecimal("12.34"),
            listOf(BigDecimal("-0.5")), listOf(4, 5), 5, listOf(5, null), null)
        assertEquals(expected, (1..31).map { read[it] })
        // Proves field 32 was never written and no id from 1 to 31 went missing.
        assertEquals((1..31).toSet(), read.keys)
    }
}
