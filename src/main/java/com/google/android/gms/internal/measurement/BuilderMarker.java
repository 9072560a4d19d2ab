package com.google.android.gms.internal.measurement;

/** Marks a builder constructor; it carries nothing. */
public final class BuilderMarker {
}
