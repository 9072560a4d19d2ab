/*
 * Rebuilds a ScopeList from a safe-parcel encoding by reading tagged fields up to the object's end
 * position. Fields may arrive in any order, keyed by id; missing ones stay zero or null, and
 * unknown ids are skipped.
 */
package ixtetec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
* CREATOR for ScopeList.
*/
public final class ScopeListCreator implements Parcelable.Creator 
{
	@Override
	public final Object createFromParcel(Parcel parcel) 
	{
		// Returns the position where this object's data ends.
		int end = SafeParcelReader.validateObjectHeader(parcel);
		int version = 0;
		int type = 0;
		Scope[] scopes = null;
		int code = 0;
		
		while (parcel.dataPosition() < end) 
		{
			int header = SafeParcelReader.readHeader(parcel);
			int fieldId = SafeParcelReader.getFieldId(header);
			
			switch (fieldId) 
			{
				case 1: 
					version = SafeParcelReader.readInt(parcel, header);
					break;
				case 2: 
					// Field ids do not match the variable declaration order: id 2 fills code and
					// id 3 fills type.
					code = SafeParcelReader.readInt(parcel, header);
					break;
				case 3: 
					type = SafeParcelReader.readInt(parcel, header);
					break;
				case 4: 
					scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
					break;
				default: 
					SafeParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		
		// Throws unless reading stopped exactly at end.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new ScopeList(version, code, type, scopes);
	}

	@Override
	public final Object[] newArray(int size) 
	{
		return new ScopeList[size];
	}
}
