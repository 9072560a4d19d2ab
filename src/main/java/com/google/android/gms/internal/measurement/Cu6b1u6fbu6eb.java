/*
 * Declares a final class with no fields, constructors or methods.
 */
package com.google.android.gms.internal.measurement;

/**
 * Being final, it cannot be subclassed, and instances hold no state.
 */
public final class Cu6b1u6fbu6eb {
}
