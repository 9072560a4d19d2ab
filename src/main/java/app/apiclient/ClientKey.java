package app.apiclient;

import com.google.android.gms.common.api.Api;

/**
 * Holds no fields, so any two instances compare equal and share one hash code.
 */
public final class ClientKey implements Api.ApiOptions 
{
	@Override
	public final boolean equals(Object obj) 
	{
		return obj instanceof ClientKey;	
	}

	@Override
	public final int hashCode() 
	{
		return ClientKey.class.hashCode();
	}
}
