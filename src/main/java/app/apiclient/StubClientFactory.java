package app.apiclient;

import client.ApiClientImpl;
import com.google.android.gms.common.api.u3b4u6e15Bu6ef_2;
import com.google.android.gms.common.api.u6b02Js_2;
import ixtetec.ClientSettings;

import android.content.Context;
import android.os.Looper;

/**
 * The options object is cast to ClientKey, so any other type fails with a ClassCastException.
 */
public final class StubClientFactory extends u3b4u6e15Bu6ef_2.u3b4u6e15Bu6ef_3 {
	@Override
	public final u3b4u6e15Bu6ef_2.u6eeu47a1u6ea4_2 δۡ5Bۯ(final Context context, final Looper looper, final ClientSettings clientSettings, final Object o, final u6b02Js_2.u3b4u6e15Bu6ef_2 connected, final u6b02Js_2.u3b2Qu6d8u6efubau6fb_2 failed) {
		ClientKey clientKey = (ClientKey) o;
		int value = ApiClientImpl.defaultValue;
		throw null;
	}
}
