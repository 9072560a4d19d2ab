/*
 * Unpacks incoming binder transactions on the IGmsCallbacks interface and passes them to callback
 * methods that this abstract class leaves to its subclasses. Each of the three known transaction
 * codes reads its arguments in a fixed order before calling its callback. Handled codes reply with
 * no exception, and any other code returns false.
 */
package ixtetec;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.zzk;
import com.google.android.gms.internal.common.zzb;
import com.google.android.gms.internal.common.zzc;

/**
* The <code>GoogleAPI</code> IGmsCallbacks stub.
*/
public abstract class GmsCallbacksStub extends zzb implements InitCallbacks 
{
	public GmsCallbacksStub() 
	{
		super("com.google.android.gms.common.internal.IGmsCallbacks");
	}

	@Override
	public final boolean zza(int code, Parcel parcel, Parcel result, int flags) throws RemoteException 
	{
		switch (code) 
		{
			case 1: 
			{
				// Reads must follow the sender's write order: status code, then binder, then
				// bundle.
				int statusCode = parcel.readInt();
				IBinder binder = parcel.readStrongBinder();
				Bundle bundle = (Bundle)zzc.zza(parcel, Bundle.CREATOR);
				zzc.zzb(parcel);
				onPostInitComplete(statusCode, binder, bundle);
				break;
			}
			case 2: 
			{
				int statusCode = parcel.readInt();
				Bundle bundle = (Bundle)zzc.zza(parcel, Bundle.CREATOR);
				zzc.zzb(parcel);
				onPostInitStatus(statusCode, bundle);
				break;
			}
			case 3: 
			{
				int statusCode = parcel.readInt();
				IBinder binder = parcel.readStrongBinder();
				zzk connectionInfo = (zzk)zzc.zza(parcel, zzk.CREATOR);
				zzc.zzb(parcel);
				onPostInitCompleteWithConnectionInfo(statusCode, binder, connectionInfo);
				break;
			}
			default: 
				// Unknown codes leave result untouched and report that the transaction was not
				// handled.
				return false;
		}
		// Only handled codes reach this point, and it writes the empty success reply.
		result.writeNoException();
		return true;
	}
}
