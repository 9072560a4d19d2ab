/*
 * Client builder whose buildClient never returns a client; it casts the options and then throws.
 */
package app.apiclient;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import android.content.Context;
import android.os.Looper;

public final class StubClientFactory extends Api.AbstractClientBuilder {
	@Override
	public final Api.Client buildClient(final Context context, final Looper looper, final ClientSettings clientSettings, final Object options, final GoogleApiClient.ConnectionCallbacks connected, final GoogleApiClient.OnConnectionFailedListener failed) {
		// A ClassCastException is raised here first when the options are not a ClientKey.
		ClientKey clientKey = (ClientKey) options;
		// throw null raises a NullPointerException, so every build through this factory fails.
		throw null;
	}
}
