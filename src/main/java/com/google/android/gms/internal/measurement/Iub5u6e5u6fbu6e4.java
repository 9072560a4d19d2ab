/*
 * Declares an empty final class with no members, so it cannot be subclassed.
 */
package com.google.android.gms.internal.measurement;

public final class Iub5u6e5u6fbu6e4 {
}
