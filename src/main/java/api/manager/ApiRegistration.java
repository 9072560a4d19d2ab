/*
 * Immutable record that pairs an ApiRequest with a GoogleApi and an int generation, and has no
 * behaviour of its own.
 */
package api.manager;

import com.google.android.gms.common.api.GoogleApi;

public final class ApiRegistration {
  public final ApiRequest request;
  public final int generation;
  public final GoogleApi<?> api;
  
  public ApiRegistration(ApiRequest request, int generation, GoogleApi<?> api) {
	this.request = request;
	this.generation = generation;
	this.api = api;
  }
}
