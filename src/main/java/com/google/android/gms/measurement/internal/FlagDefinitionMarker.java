package com.google.android.gms.measurement.internal;

/** Marks a flag definition; it carries nothing. */
public final class FlagDefinitionMarker {
}
