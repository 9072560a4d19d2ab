/*
 * Rebuilds a TelemetryConfig from a safe-parcel encoding made of a bundle, a feature array, an int
 * and a connection telemetry configuration, each keyed by field id. The loop reads headers until
 * the recorded end, so the fields may come in any order. Absent fields stay null or zero, and
 * unknown ids are skipped.
 */
package ixtetec;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
* CREATOR for TelemetryConfig.
*/
public final class TelemetryConfigCreator implements Parcelable.Creator 
{
	@Override
	public final Object createFromParcel(Parcel parcel) 
	{
		// Reads the object header and returns the end position used by the loop and by the final
		// check.
		int end = SafeParcelReader.validateObjectHeader(parcel);
		Bundle bundle = null;
		ConnectionTelemetryConfiguration configuration = null;
		int telemetry = 0;
		Feature[] features = null;

		// end bounds the loop, and fields are read until dataPosition reaches it.
		while(parcel.dataPosition() < end) 
		{
			int header = SafeParcelReader.readHeader(parcel);
			int fieldId = SafeParcelReader.getFieldId(header);
			switch (fieldId)
			{
				case 1: 
					bundle = SafeParcelReader.createBundle(parcel, header);
					break;
				case 2: 
					features = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
					break;
				case 3: 
					telemetry = SafeParcelReader.readInt(parcel, header);
					break;
				case 4: 
					configuration = SafeParcelReader.createParcelable(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
					break;
				default: 
					// Skipping advances by the size stored in the header, so the next read starts
					// at the next field's header.
					SafeParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		
		// Throws a parse exception unless the position is exactly at end.
		SafeParcelReader.ensureAtEnd(parcel, end);
		// Constructor arguments follow field-id order, ids 1 through 4.
		return new TelemetryConfig(bundle, features, telemetry, configuration);
	}

	@Override
	public final Object[] newArray(int size) 
	{
		return new TelemetryConfig[size];
	}
}
