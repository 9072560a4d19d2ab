package com.google.android.gms.internal.measurement;

/** A type that marks classes; it declares nothing. */
public interface Marker {
}
