/*
 * A single callback method; implementations must accept a null Bundle.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** Receives the answer of a service call, or null when the call failed. */
public interface BundleCallback {
    void onResult(Bundle result);
}
