/*
 * Rebuilds a ConnectionStatus from SafeParcel data in a Parcel, and newArray gives the Parcelable
 * framework typed arrays. createFromParcel reads the header to find where the object ends, then
 * reads tagged fields until that point. Any field that is absent keeps its default: false, null, 0
 * or 0.
 */
package availability;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean flag = false;
        int version = 0;
        String text = null;
        int code = 0;
        // Fields may arrive in any order, and unknown ids are skipped, so data that carries extra
        // fields still reads.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                flag = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 2) {
                text = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 3) {
                code = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                version = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Fails unless reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Field 4 is passed last to the constructor, after code.
        return new ConnectionStatus(flag, text, code, version);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionStatus[size];
    }
}
