package com.google.android.gms.internal.measurement;

/**
 * A value of the rule evaluator, read as a number, as text or as a truth value the way a script
 * would coerce it. eڮۘ and ڭ۟εY are the true and false results of a comparison.
 */
public interface Value {
    Value eڮۘ = new t0u6ecu6b2u6b2C_2(Boolean.TRUE);
    Value ڭ۟εY = new t0u6ecu6b2u6b2C_2(Boolean.FALSE);

    Double numberValue();

    String stringValue();

    Boolean zzg();
}
