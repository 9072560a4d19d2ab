/*
 * The service is fixed at construction. GetUserPropertiesCall reaches it through the static
 * getService and checks it for null there.
 */
package com.google.android.gms.internal.measurement;

/** A measurement client: the service its calls go to. */
public class MeasurementClient {
    private final MeasurementService service;

    public MeasurementClient(MeasurementService service) {
        this.service = service;
    }

    public static MeasurementService getService(MeasurementClient client) {
        return client.service;
    }
}
