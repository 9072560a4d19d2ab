package com.google.android.gms.internal.measurement;

/** A measurement client: the service its calls go to. */
public class Evratec_2 {
    private final MeasurementService service;

    public Evratec_2(MeasurementService service) {
        this.service = service;
    }

    public static MeasurementService iPeJ(Evratec_2 client) {
        return client.service;
    }
}
