/*
 * Keeps only the final key; the static getKey reads it for callers that hold the wrapper.
 */
package api.manager;

import com.google.android.gms.common.api.internal.ApiKey;

/**
 * A listener registration for one API's client, found by its key (messages 15 and 16).
 */
public final class ListenerWrapper {
  public final ApiKey<?> key;

  public ListenerWrapper(ApiKey<?> key) {
	this.key = key;
  }

  public static ApiKey getKey(ListenerWrapper listenerWrapper) {
	return listenerWrapper.key;
  }
}
