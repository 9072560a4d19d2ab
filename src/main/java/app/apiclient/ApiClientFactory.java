/*
 * Supplies a client builder that turns Play services client settings and connection listeners into
 * a sign-in client.
 */
package app.apiclient;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

import android.content.Context;
import android.os.Looper;

public final class ApiClientFactory extends Api.AbstractClientBuilder {
    public ApiClientFactory() {
    }

	// Builds the client for the given settings and callbacks.
	@Override
	public final Api.Client buildClient(
		Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, GoogleApiClient.ConnectionCallbacks connected, GoogleApiClient.OnConnectionFailedListener failed) 
	{
		// The cast throws ClassCastException when the options object is some other type; a null
		// value passes the cast without error.
		ApiOptions apiOptions2 = (ApiOptions)apiOptions;
		// The settings are used twice, once directly and once converted into a bundle by the
		// sign-in client's helper, and connection results go to the two listeners given.
		return new SignInClientImpl(context, looper, true, clientSettings, SignInClientImpl.createBundleFromClientSettings(clientSettings), connected, failed);

	}
}
