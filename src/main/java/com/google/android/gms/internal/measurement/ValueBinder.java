/*
 * Maps a Value to an EvaluationContext; it has one method, so a lambda can implement it.
 */
package com.google.android.gms.internal.measurement;

/** Gives the scope in which a value is bound, such as a loop variable's. */
public interface ValueBinder {
    EvaluationContext bind(Value value);
}
