/*
 * An immutable holder of a Bundle, the Feature array, an int telemetry value and a
 * ConnectionTelemetryConfiguration. The fields are final, but the Bundle and the array are the
 * caller's own objects, so later changes to them show through here.
 */
package ixtetec;

import android.os.Bundle;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;

/**
 * What TelemetryConfigCreator reads: a bundle, the features, the telemetry value and the
 * connection telemetry configuration.
 */
public final class TelemetryConfig {
    public final Bundle bundle;
    public final Feature[] features;
    public final int telemetry;
    public final ConnectionTelemetryConfiguration configuration;

    public TelemetryConfig(Bundle bundle, Feature[] features, int telemetry, ConnectionTelemetryConfiguration configuration) {
        this.bundle = bundle;
        this.features = features;
        this.telemetry = telemetry;
        this.configuration = configuration;
    }
}
