/*
 * Callback that receives an event's origin, name, parameter bundle and timestamp.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public interface EventListener
{
    void onEvent(final String origin, final String name, final Bundle params, final long timestamp);
}
