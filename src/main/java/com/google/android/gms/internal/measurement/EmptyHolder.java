/*
 * Declares a final class with no fields, constructors or methods of its own.
 */
package com.google.android.gms.internal.measurement;

public final class EmptyHolder {
}
