package ixtetec;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.zzj;
import com.google.android.gms.internal.common.Ku6e8C_2;
import com.google.android.gms.internal.common.u4932Pz_2;

/**
* The <code>GoogleAPI</code> IGmsCallbacks stub.
*/
public abstract class GmsCallbacksStub extends u4932Pz_2 implements InitCallbacks 
{
	public GmsCallbacksStub() 
	{
		// This descriptor must match the interface name the remote side writes, or transactions
		// are rejected.
		super("com.google.android.gms.common.internal.IGmsCallbacks");
	}

	/**
	 * Codes 1 to 3 map to the three callbacks. Any other code returns false and writes no reply.
	 */
	@Override
	public final boolean yғ_ۭ(int value, Parcel parcel, Parcel result, int flags) throws RemoteException 
	{
		switch (value) 
		{
			case 1: 
			{
				// Reads must follow the sender's write order: int, binder, then bundle.
				int p = parcel.readInt();
				IBinder binder = parcel.readStrongBinder();
				Bundle bundle = (Bundle)Ku6e8C_2.δۡ5Bۯ(parcel, Bundle.CREATOR);
				Ku6e8C_2.βQۘۯºۻ(parcel);
				onPostInitComplete(p, binder, bundle);
				break;
			}
			case 2: 
			{
				int p = parcel.readInt();
				Bundle bundle = (Bundle)Ku6e8C_2.δۡ5Bۯ(parcel, Bundle.CREATOR);
				Ku6e8C_2.βQۘۯºۻ(parcel);
				onStatusResult(p, bundle);
				break;
			}
			case 3: 
			{
				int p = parcel.readInt();
				IBinder binder2 = parcel.readStrongBinder();
				zzj zzj2 = (zzj)Ku6e8C_2.δۡ5Bۯ(parcel, zzj.CREATOR);
				Ku6e8C_2.βQۘۯºۻ(parcel);
				onPostInitCompleteWithInfo(p, binder2, zzj2);
				break;
			}
			default: 
				return false;
		}
		// The reply carries only the no-exception marker, because the callbacks return nothing.
		result.writeNoException();
		return true;
	}
}
