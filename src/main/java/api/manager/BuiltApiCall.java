/*
 * Adapts an ApiCall.Builder into an ApiCall. The builder's features, auto-resolve flag and version
 * go to the ApiCall constructor, and its remote call runs at each execution.
 */
package api.manager;

import android.os.RemoteException;

import app.tasks.TaskCompletionSource;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;

/**
 * The call ApiCall.Builder builds: executing it runs the builder's remote call.
 */
public final class BuiltApiCall<A extends Api.AnyClient, ResultT> extends ApiCall<A, ResultT> {
  public final ApiCall.Builder<A, ResultT> builder;

  public BuiltApiCall(ApiCall.Builder<A, ResultT> builder, Feature[] features, boolean autoResolve, int version) {
	super(features, autoResolve, version);
	this.builder = builder;
  }

  @Override
  public final void doExecute(A client, TaskCompletionSource<ResultT> taskSource) throws RemoteException {
	// The client and the task are passed through unchanged; a RemoteException thrown by the remote
	// call reaches the caller, such as ApiRequest.run.
	ApiCall.Builder.getRemoteCall(builder).accept(client, taskSource);
  }
}
