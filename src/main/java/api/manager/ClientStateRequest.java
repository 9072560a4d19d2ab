/*
 * Pairs a client's key with the Boolean task meant to receive that client's state. Both fields are
 * final, set once by the constructor and read back unchanged by the getters.
 */
package api.manager;

import app.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.internal.ApiKey;

/**
 * Message 14's payload: the key of a client and the task that receives its state.
 */
public final class ClientStateRequest {
  public final ApiKey<?> key;
  public final TaskCompletionSource<Boolean> taskSource;

  public ClientStateRequest(ApiKey<?> key, TaskCompletionSource<Boolean> taskSource) {
	this.key = key;
	this.taskSource = taskSource;
  }

  public final ApiKey<?> getKey() {
	return key;
  }

  public final TaskCompletionSource<Boolean> getTaskSource() {
	return taskSource;
  }
}
