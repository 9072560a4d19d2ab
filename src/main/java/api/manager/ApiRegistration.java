package api.manager;

/**
 * All three fields are final and set only by the constructor.
 */
public final class ApiRegistration {
  public final ApiCallEntry builder;
  public final int index;
  public final com.google.android.gms.common.api.u3b2Qu6d8u6efubau6fb_2<?> client;
  
  public ApiRegistration(ApiCallEntry builder, int index, com.google.android.gms.common.api.u3b2Qu6d8u6efubau6fb_2<?> client) {
	this.builder = builder;
	this.index = index;
	this.client = client;
  }
}
