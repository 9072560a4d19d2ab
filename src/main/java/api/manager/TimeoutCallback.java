/*
 * Instances come only from create, which records the start time, and only while the manager allows
 * telemetry. On completion the status is derived from the task, and a MethodInvocation running
 * from start to completion is queued.
 */
package api.manager;

import app.tasks.OnCompleteListener;
import app.tasks.Task;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.internal.MethodInvocation;

/**
 * Times one API call and, when its task completes, queues the method invocation for telemetry,
 * logged at once.
 */
public final class TimeoutCallback implements OnCompleteListener {
  public final GoogleApiManager manager;
  public final int methodKey;
  public final ApiKey<?> key;
  public final long startMillis;

  public TimeoutCallback(GoogleApiManager manager, int methodKey, ApiKey<?> key, long startMillis) {
	this.manager = manager;
	this.methodKey = methodKey;
	this.key = key;
	this.startMillis = startMillis;
  }

  /**
   * Returns null, and nothing is timed, while telemetry may not be queued.
   */
  public static TimeoutCallback create(GoogleApiManager manager, int methodKey, ApiKey<?> key) {
	// startMillis is taken here, so the timed span begins when the callback is created.
	return manager.shouldQueueTelemetry() ? new TimeoutCallback(manager, methodKey, key, System.currentTimeMillis()) : null;
  }

  @Override
  public final void onComplete(Task task) {
	// isSuccessful is checked first: a successful task gives SUCCESS, a canceled one CANCELED, and
	// every other completed task ERROR.
	int status = task.isSuccessful() ? CommonStatusCodes.SUCCESS : task.isCanceled() ? CommonStatusCodes.CANCELED : CommonStatusCodes.ERROR;
	// The end time is read at completion; for example, a start at 1000 and a completion at 1250
	// give an invocation spanning 250 ms.
	manager.queueTelemetry(new MethodInvocation(methodKey, status, 0, startMillis, System.currentTimeMillis(), null, null, 0), 0, 0L, 0);
  }
}
