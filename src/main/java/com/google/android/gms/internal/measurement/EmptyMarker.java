/*
 * Final Marker implementation that declares no members of its own.
 */
package com.google.android.gms.internal.measurement;

public final class EmptyMarker implements Marker {
}
