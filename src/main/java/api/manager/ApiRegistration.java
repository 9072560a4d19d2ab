package api.manager;

import com.google.android.gms.common.api.GoogleApi;

/**
 * All three fields are final and set only by the constructor.
 */
public final class ApiRegistration {
  public final ApiRequest builder;
  public final int index;
  public final GoogleApi<?> client;
  
  public ApiRegistration(ApiRequest builder, int index, GoogleApi<?> client) {
	this.builder = builder;
	this.index = index;
	this.client = client;
  }
}
