package com.google.android.gms.internal.measurement;

/** Gives the scope in which a value is bound, such as a loop variable's. */
public interface Bub5zu6ef_2 {
    EvaluationContext δۡ5Bۯ(Value value);
}
