package api.manager;

import com.google.android.gms.common.api.internal.BasePendingResult;

import ixtetec.EmptyMarker;

public final class ResultReleaser {
	public final BasePendingResult result;
	
	/**
	 * The releaser argument is not kept.
	 */
	public ResultReleaser(BasePendingResult result, EmptyMarker releaser) {
		this.result = result;
	}

	/**
	 * Runs when the object is finalized and passes the result's value, once it is ready, to a
	 * static BasePendingResult routine before the superclass finalizer.
	 */
	@Override
	public final void finalize() throws Throwable {
	  BasePendingResult.zal(result.isReady() ? result.await() : null);
	  super.finalize();
	}
}
