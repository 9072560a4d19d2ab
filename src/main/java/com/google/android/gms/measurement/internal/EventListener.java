package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public interface EventListener
{
    void onEvent(final String p0, final String p1, final Bundle p2, final long p3);
}
