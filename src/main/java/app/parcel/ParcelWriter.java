/*
 * Serializes values into an Android Parcel as tagged fields. Each field starts with an int whose
 * low 16 bits hold the field id. Its high 16 bits hold either the byte size of a fixed-width value
 * or 0xFFFF, which means an explicit length int follows. For variable-length fields,
 * writeHeaderPlaceholder reserves that length slot and returns where the body starts, the body is
 * written, and then writeBlockSize goes back and fills in the slot. A whole object is framed the
 * same way by writeHeader and writeBlockEnd, so each opening call must be matched by a closing
 * call with its returned position.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

public class ParcelWriter {

    public static void writeDoubleArray(Parcel p, int fieldId, double[] values, boolean writeNull) {
        // Shared null rule for the nullable writers: with writeNull false nothing is written and
        // the field is absent; with it true a tag of size 0 records the null.
        if (values == null) {
            if (writeNull){
                writeTag(p, fieldId, 0);
            }
            return;
        }
        int hp = writeHeaderPlaceholder(p, fieldId);

        p.writeDoubleArray(values);

        writeBlockSize(p, hp);
    }

    /**
     * Fills the length slot reserved by writeHeaderPlaceholder, which is the 4 bytes just before
     * hp, with the number of bytes written since hp, then moves the position back to the end.
     * Example: tag at 100, slot at 104, hp 108; a 12-byte body leaves cp at 120, so 12 is written
     * at 104 and writing resumes at 120. Bytes written after this call are not counted in the
     * block.
     */
    public static void writeBlockSize(Parcel p, int hp) {
        int cp = p.dataPosition();
        p.setDataPosition(hp - 4);
        p.writeInt(cp - hp);
        p.setDataPosition(cp);
    }

    public static <T extends Parcelable> void writeParcelableList(Parcel p, int fieldId, List<T> items, boolean writeNull) {
        if (items == null) {
            if (writeNull){
                writeTag(p, fieldId, 0);
            }
            return;
        }
        int hp = writeHeaderPlaceholder(p, fieldId);

        int n = items.size();
        // The element count comes first; each element is then either a 0 int for null or a
        // length-prefixed block from writeNestedParcelable.
        p.writeInt(n);
        for (int i=0; i<n; i++) {
            T pb = items.get(i);
            if (pb == null) {
                p.writeInt(0); // null item
            } else {
                // Flags 0 are passed for every element here, whereas writeParcelableArray forwards
                // the caller's flags.
                writeNestedParcelable(p, pb, 0);
            }
        }

        writeBlockSize(p, hp);
    }

    public static void writeParcelList(Parcel p, int fieldId, List<Parcel> items, boolean writeNull) {
        if (items == null) {
            if (writeNull){
                writeTag(p, fieldId, 0);
            }
            return;
        }
        int hp = writeHeaderPlaceholder(p, fieldId);

        int n = items.size();
        p.writeInt(n);
        for (int i=0; i<n; i++) {
            Parcel ch = items.get(i);
            if (ch != null) {
                // Each child is written as its full data size followed by all of its bytes from
                // offset 0, whatever the child's current position is; 0 marks a null child.
                p.writeInt(ch.dataSize());
                p.appendFrom(ch, 0, ch.dataSize());
            } else {
                p.writeInt(0);
            }
        }

        writeBlockSize(p, hp);
    }

    public static void writeBundle(Parcel p, int fieldId, Bundle bundle, boolean writeNull) {
        if (bundle == null) {
            if (writeNull){
                writeTag(p, fieldId, 0);
            }
            return;
        }
        int hp = writeHeaderPlaceholder(p, fieldId);

        p.writeBundle(bundle);

        writeBlockSize(p, hp);
    }

    public static void writeParcelable(Parcel p, int fieldId, Parcelable pb, int i, boolean writeNull) {
        if (pb == null) {
            if (writeNull){
                writeTag(p, fieldId, 0);
            }
            return;
        }
        int hp = writeHeaderPlaceholder(p, fieldId);

        // The flags argument i is passed to writeToParcel unchanged.
        pb.writeToParcel(p, i);

        writeBlockSize(p, hp);
    }

    /**
     * Fixed-width fields carry their size in the tag and need no length slot; 4 here for the int.
     */
    public static void writeIntField(Parcel p, int fieldId, int value) {
        writeTag(p, fieldId, 4);
        p.writeInt(value);
    }


    public static void writeLongArray(Parcel p, int fieldId, long[] values, boolean writeNull) {
        if (values == null) {
            if (writeNull){
                writeTag(p, fieldId, 0);
            }
            return;
        }
        int hp = writeHeaderPlaceholder(p, fieldId);

        p.writeLongArray(values);

        writeBlockSize(p, hp);
    }

    public static void writeFloatObject(Parcel p, int fieldId, Float value, boolean writeNull) {
        if (value == null) {
            if (writeNull){
                writeTag(p, fieldId, 0);
            }
            return;
        }
        writeTag(p, fieldId, 4);
        p.writeFloat(value);
    }

    /**
     * Writes no tag. It writes a length int, then the object's own bytes, then overwrites that int
     * with the body length. Example: the int is at 200, the body runs from 204 to 240, so 36 is
     * written at 200 and the position returns to 240. The placeholder value 1 is always
     * overwritten.
     */
    public static void writeNestedParcelable(Parcel p, Parcelable pb, int i) {
        int hp = p.dataPosition();
        p.writeInt(1); // placeholder
        int cp = p.dataPosition();
        pb.writeToParcel(p, i);
        int end = p.dataPosition();
        p.setDataPosition(hp);
        p.writeInt(end - cp);
        p.setDataPosition(end);
    }

    public static void writeFloat(Parcel p, int fieldId, float value) {
        writeTag(p, fieldId, 4);
        p.writeFloat(value);
    }


    public static void writeString(Parcel p, int fieldId, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull){
                writeTag(p, fieldId, 0);
            }
            return;
        }
        int hp = writeHeaderPlaceholder(p, fieldId);

        p.writeString(value);

        writeBlockSize(p, hp);
    }

    public static void writeStringArray(Parcel p, int fieldId, String[] values, boolean writeNull) {
        if (values == null) {
            if (writeNull){
                writeTag(p, fieldId, 0);
            }
            return;
        }
        int hp = writeHeaderPlaceholder(p, fieldId);

        p.writeStringArray(values);

        writeBlockSize(p, hp);
    }

    public static void writeStrongBinder(Parcel p, int fieldId, IBinder binder, boolean writeNull) {
        if (binder == null) {
            if (writeNull){
                writeTag(p, fieldId, 0);
            }
            return;
        }
        int hp = writeHeaderPlaceholder(p, fieldId);
        p.writeStrongBinder(binder);

        writeBlockSize(p, hp);
    }

    public static void writeBigInteger(Parcel p, int fieldId, BigInteger value, boolean writeNull) {
        if (value == null) {
            if (writeNull){
                writeTag(p, fieldId, 0);
            }
            return;
        }
        int hp = writeHeaderPlaceholder(p, fieldId);
        // The value is stored as the two's-complement big-endian bytes from toByteArray, for
        // example 1234 becomes the two bytes 0x04 0xD2.
        p.writeByteArray(value.toByteArray());

        writeBlockSize(p, hp);
    }

    public static void writeStringList(Parcel p, int fieldId, List<String> values, boolean writeNull) {
        if (values == null) {
            if (writeNull){
                writeTag(p, fieldId, 0);
            }
            return;
        }
        int hp = writeHeaderPlaceholder(p, fieldId);
        p.writeStringList(values);

        writeBlockSize(p, hp);
    }

    public static void writeBoolean(Parcel p, int fieldId, boolean b) {
        writeTag(p, fieldId, 4);
        // Booleans take a full 4-byte int field holding 1 or 0.
        p.writeInt(b ? 1 : 0);
    }


    public static void writeIntArray(Parcel p, int fieldId, int[] i, boolean writeNull) {
        if (i == null) {
            if (writeNull){
                writeTag(p, fieldId, 0);
            }
            return;
        }
        int hp = writeHeaderPlaceholder(p, fieldId);

        p.writeIntArray(i);

        writeBlockSize(p, hp);
    }

    public static void writeDoubleObject(Parcel p, int fieldId, Double value, boolean writeNull) {
        if (value == null) {
            if (writeNull){
                writeTag(p, fieldId, 0);
            }
            return;
        }
        // Size 8 in the tag matches the eight bytes of a double.
        writeTag(p, fieldId, 8);
        p.writeDouble(value);
    }

    public static void writeLongObject(Parcel p, int fieldId, Long value, boolean writeNull) {
        if (value == null) {
            if (writeNull){
                writeTag(p, fieldId, 0);
            }
            return;
        }
        writeTag(p, fieldId, 8);
        p.writeLong(value);
    }

    public static void writeBigDecimalArray(Parcel p, int fieldId, BigDecimal[] values, boolean writeNull) {
        if (values == null) {
            if (writeNull){
                writeTag(p, fieldId, 0);
            }
            return;
        }
        int hp = writeHeaderPlaceholder(p, fieldId);
        // Each element is written as its unscaled value bytes followed by its scale int. A null
        // element throws NullPointerException when unscaledValue is called on it.
        int n = values.length;
        p.writeInt(n);
        for (int i=0; i<n; i++) {
            p.writeByteArray(values[i].unscaledValue().toByteArray());
            p.writeInt(values[i].scale());
        }
        writeBlockSize(p, hp);
    }

    public static void writeIntegerList(Parcel p, int fieldId, List<Integer> values, boolean writeNull) {
        if (values == null) {
            if (writeNull){
                writeTag(p, fieldId, 0);
            }
            return;
        }
        int hp = writeHeaderPlaceholder(p, fieldId);

        int n = values.size();
        p.writeInt(n);
        for (int i=0; i<n; i++) {
            // Each Integer is unboxed here, so a null element throws NullPointerException.
            p.writeInt(values.get(i));
        }

        writeBlockSize(p, hp);
    }

    public static void writeBlockEnd(Parcel p, int hp) {
        writeBlockSize(p, hp);
    }

    /**
     * Uses a fixed id in place of a field id, so the object gets a 0xFFFF-marked tag of its own.
     * Keep the returned position for writeBlockEnd and call it after every field is written.
     * Blocks can nest, because each close fills only the slot just before its own position.
     */
    public static int writeHeader(Parcel p) {
        // opens the object block; close it with writeBlockEnd
        return writeHeaderPlaceholder(p, 20293);
    }

    public static void writeParcel(Parcel p, int fieldId, Parcel source, boolean writeNull) {
        if (source == null) {
            if (writeNull){
                writeTag(p, fieldId, 0);
            }
            return;
        }
        int hp = writeHeaderPlaceholder(p, fieldId);

        // All of source's bytes from offset 0 become the body, so the block size equals
        // source.dataSize().
        p.appendFrom(source, 0, source.dataSize());

        writeBlockSize(p, hp);
    }

    public static void writeBooleanObject(Parcel p, int fieldId, Boolean b, boolean writeNull) {
        if (b == null) {
            if (writeNull){
                writeTag(p, fieldId, 0);
            }
            return;
        }
        writeTag(p, fieldId, 4);
        p.writeInt(b ? 1 : 0);
    }

    public static int writeHeaderPlaceholder(Parcel temp, int fieldId) {
        // Setting 0xFFFF in the high half marks that a length int follows. fieldId must fit in 16
        // bits, because any higher bits are hidden by the OR.
        temp.writeInt(0xFFFF0000 | fieldId); // tag + field
        temp.writeInt(0);         // placeholder for the field size
        // The returned position is the start of the body, which writeBlockSize measures from.
        return temp.dataPosition();
    }

    public static void writeFloatArray(Parcel p, int fieldId, float[] values, boolean writeNull) {
        if (values == null) {
            if (writeNull){
                writeTag(p, fieldId, 0);
            }
            return;
        }
        int hp = writeHeaderPlaceholder(p, fieldId);

        p.writeFloatArray(values);
        writeBlockSize(p, hp);
    }

    public static void writeDouble(Parcel p, int fieldId, double value) {
        writeTag(p, fieldId, 8);
        p.writeDouble(value);
    }

    public static void writeBigDecimal(Parcel p, int fieldId, BigDecimal value, boolean writeNull) {
        if (value == null) {
            if (writeNull){
                writeTag(p, fieldId, 0);
            }
            return;
        }
        int hp = writeHeaderPlaceholder(p, fieldId);
        // Stored as unscaled value plus scale, for example 12.34 becomes the bytes of 1234
        // followed by scale 2.
        p.writeByteArray(value.unscaledValue().toByteArray());
        p.writeInt(value.scale());

        writeBlockSize(p, hp);
    }

    public static void writeBooleanArray(Parcel p, int fieldId, boolean[] values, boolean writeNull) {
        if (values == null) {
            if (writeNull){
                writeTag(p, fieldId, 0);
            }
            return;
        }
        int hp = writeHeaderPlaceholder(p, fieldId);

        p.writeBooleanArray(values);
        writeBlockSize(p, hp);
    }

    /**
     * Packs size into the high 16 bits and fieldId into the low 16: 0 for nulls, 4 or 8 for
     * fixed-width values. Example: field 3 with size 8 gives 0x00080003. A size or fieldId wider
     * than 16 bits would overlap the other half.
     */
    public static void writeTag(Parcel p, int fieldId, int size) {
        p.writeInt((size << 16) | fieldId);
    }

    public static <T extends Parcelable> void writeParcelableArray(Parcel p, int fieldId, T[] items, int i, boolean writeNull) {
        if (items == null) {
            if (writeNull){
                writeTag(p, fieldId, 0);
            }
            return;
        }
        int hp = writeHeaderPlaceholder(p, fieldId);

        int n = items.length;
        p.writeInt(n);
        for (int t=0; t<n; t++) {
            T pb = items[t];
            if (pb == null) {
                p.writeInt(0); // null item
            } else {
                // Unlike writeParcelableList, the caller's flags i are forwarded to every element.
                writeNestedParcelable (p, pb, i);
            }
        }

        writeBlockSize(p, hp);
    }

    public static void writeBigIntegerArray(Parcel p, int fieldId, BigInteger[] values, boolean writeNull) {
        if (values == null) {
            if (writeNull){
                writeTag(p, fieldId, 0);
            }
            return;
        }
        int hp = writeHeaderPlaceholder(p, fieldId);

        int n = values.length;
        p.writeInt(n);
        for (int i=0; i<n; i++) {
            // Only the bytes of each element are stored, so a null element throws
            // NullPointerException.
            p.writeByteArray(values[i].toByteArray());
        }

        writeBlockSize(p, hp);
    }

    public static void writeLong(Parcel p, int fieldId, long value) {
        writeTag(p, fieldId, 8);
        // Size 8 in the tag matches the eight bytes of a long.
        p.writeLong(value);
    }

    public static void writeByteArray(Parcel p, int fieldId, byte[] b, boolean writeNull) {
        if (b == null) {
            if (writeNull){
                writeTag(p, fieldId, 0);
            }
            return;
        }
        int hp = writeHeaderPlaceholder(p, fieldId);

        p.writeByteArray(b);

        writeBlockSize(p, hp);
    }
}
