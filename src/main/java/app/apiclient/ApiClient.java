/*
 * Declares a client contract that adds callback registration and dispatch to the Play services
 * client interface.
 */
package app.apiclient;

import api.manager.ConnectionCallbacks;
import com.google.android.gms.common.api.Api;

/**
* API Client
*/
public interface ApiClient extends Api.Client {
	void dispatchCallbacks();

	void setCallbacks(ConnectionCallbacks callbacks);
}
