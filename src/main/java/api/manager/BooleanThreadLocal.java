/*
 * Per-thread boolean flag whose value starts as false on every thread.
 */
package api.manager;

public final class BooleanThreadLocal extends ThreadLocal<Boolean> {
  @Override
  public final Boolean initialValue() {
	return Boolean.FALSE;
  }
}
