package app.apiclient;

import client.ApiClientImpl;
import com.google.android.gms.common.api.u3b4u6e15Bu6ef_2;
import com.google.android.gms.common.api.u6b02Js_2;
import ixtetec.ClientSettings;

import android.content.Context;
import android.os.Looper;

/**
 * Stateless, so one instance can serve every client it builds.
 */
public final class ApiClientFactory extends u3b4u6e15Bu6ef_2.u3b4u6e15Bu6ef_3 {
    public ApiClientFactory() {
    }

	// Builds the client for the given settings and callbacks.
	@Override
	public final u3b4u6e15Bu6ef_2.u6eeu47a1u6ea4_2 δۡ5Bۯ(
		Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, u6b02Js_2.u3b4u6e15Bu6ef_2 connected, u6b02Js_2.u3b2Qu6d8u6efubau6fb_2 failed) 
	{
		// Options of any type other than ApiOptions fail here with a ClassCastException.
		ApiOptions apiOptions2 = (ApiOptions)apiOptions;
		return new ApiClientImpl(context, looper, true, clientSettings, ApiClientImpl.buildOptions(clientSettings), connected, failed);

	}
}
