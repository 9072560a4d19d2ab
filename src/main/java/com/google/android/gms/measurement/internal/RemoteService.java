package com.google.android.gms.measurement.internal;

/** The remote measurement service a host connects to. */
public interface RemoteService {
}
