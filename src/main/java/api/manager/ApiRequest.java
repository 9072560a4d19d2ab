/*
 * Holds one queued call and runs it: a client executes the call, and the call completes the task
 * itself. Failures reach the task either as a Status, turned into an exception by the failure
 * handler, or as the thrown exception. All four fields are final and set once by the constructor.
 */
package api.manager;

import android.os.RemoteException;

import app.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;

/**
 * One enqueued call: it runs its ApiCall on a client, or fails its task with the exception the
 * failure handler makes of a status.
 */
public final class ApiRequest<ResultT> {
  public final int type;
  public final ApiCall<Api.AnyClient, ResultT> apiCall;
  public final TaskCompletionSource<ResultT> taskSource;
  public final StatusExceptionMapper failureHandler;

  public ApiRequest(int type, ApiCall<Api.AnyClient, ResultT> apiCall, TaskCompletionSource<ResultT> taskSource, StatusExceptionMapper failureHandler) {
	this.type = type;
	this.apiCall = apiCall;
	this.taskSource = taskSource;
	this.failureHandler = failureHandler;
  }

  public final void fail(Status status) {
	// The mapper decides which exception the Status becomes. trySetException leaves a task that is
	// already complete unchanged.
	taskSource.trySetException(failureHandler.getException(status));
  }

  /**
   * A remote failure fails the task with a status; any other exception of the call fails it as is.
   */
  public final void run(Api.AnyClient client) {
	try {
	  // On a normal return this method does not touch the task; only an exception makes it
	  // complete the task here.
	  apiCall.doExecute(client, taskSource);
	} catch (RemoteException e) {
	  // A RemoteException becomes a REMOTE_EXCEPTION status carrying the exception's message, so
	  // it takes the same route as fail.
	  fail(new Status(CommonStatusCodes.REMOTE_EXCEPTION, e.getLocalizedMessage()));
	} catch (RuntimeException e) {
	  taskSource.trySetException(e);
	}
  }
}
