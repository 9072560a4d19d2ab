package api.manager;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ResultReleaser {
	public final BasePendingResult result;
	
	/**
	 * The releaser argument is not kept.
	 */
	public ResultReleaser(BasePendingResult result, ReleaseMarker releaser) {
		this.result = result;
	}

	/**
	 * Runs when the object is finalized and passes the result's value to a static
	 * BasePendingResult routine before the superclass finalizer.
	 */
	@Override
	public final void finalize() throws Throwable {
	  BasePendingResult.ەAѻ۪y(BasePendingResult.t0۬ڲڲC(result));
	  super.finalize();
	}
}
