package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** Receives the answer of a service call, or null when the call failed. */
public interface oQu6e5u494_2 {
    void u23Ar(Bundle result);
}
