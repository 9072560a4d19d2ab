package app.apiclient;

import client.ClientCallbacks;
import com.google.android.gms.common.api.u3b4u6e15Bu6ef_2;

/**
* API Client
*/
public interface ApiClient extends u3b4u6e15Bu6ef_2.u6eeu47a1u6ea4_2 {
	void dispatchCallbacks();

	void setCallbacks(ClientCallbacks callbacks);
}
