/*
 * Rebuilds a ConnectionInfo from a safe-parcel by reading tagged fields up to the object's end
 * offset and then passing them to the constructor. newArray supplies a typed array for reading
 * arrays of these objects.
 */
package ixtetec;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Builds a ConnectionInfo from a safe-parcel, reading field ids 1 to 5 in any order.
 */
public final class ConnectionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ConnectionInfo[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // The value returned is the end position of this object, and it bounds the loop below.
        int length = SafeParcelReader.validateObjectHeader(in);
        IBinder binder = null;
        ConnectionResult connectionResult = null;
        // Fields absent from the parcel keep these defaults: a null binder and result, false flags
        // and version 0.
        boolean bool1 = false;
        boolean bool2 = false;
        int version = 0;
        while (in.dataPosition() < length) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(in, header);
                    break;
                case 2:
                    binder = SafeParcelReader.readIBinder(in, header);
                    break;
                case 3:
                    connectionResult = SafeParcelReader.createParcelable(in, header, ConnectionResult.CREATOR);
                    break;
                case 4:
                    bool1 = SafeParcelReader.readBoolean(in, header);
                    break;
                case 5:
                    bool2 = SafeParcelReader.readBoolean(in, header);
                    break;
                // Unknown ids are skipped by their declared size, so a parcel carrying extra
                // fields still reads.
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    continue;
            }
        }
        // This checks that reading stopped exactly at the end offset and fails on a parcel that
        // overran it.
        SafeParcelReader.ensureAtEnd(in, length);
        return new ConnectionInfo(version, binder, connectionResult, bool1, bool2);
    }
}
