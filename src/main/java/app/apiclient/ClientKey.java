package app.apiclient;

import com.google.android.gms.common.api.u3b4u6e15Bu6ef_2;

public final class ClientKey implements u3b4u6e15Bu6ef_2.ubaqqo_2 
{
	@Override
	public final boolean equals(Object obj) 
	{
		throw null;	
	}

	@Override
	public final int hashCode() 
	{
		throw null;
	}
}
