/*
 * Four values set once by the constructor and read directly from public final fields.
 */
package api.manager;

import com.google.android.gms.common.internal.MethodInvocation;

/**
 * Message 18's payload: one method invocation, the batch version it belongs to, the delay before
 * its batch is flushed (0 logs it at once) and the most entries a batch holds.
 */
public final class TelemetryMessage {
  public final MethodInvocation request;
  public final int versionCode;
  public final long timestamp;
  public final int maxSize;

  public TelemetryMessage(MethodInvocation request, int versionCode, long timestamp, int maxSize) {
	this.request = request;
	this.versionCode = versionCode;
	this.timestamp = timestamp;
	this.maxSize = maxSize;
  }
}
