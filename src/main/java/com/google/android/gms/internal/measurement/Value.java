/*
 * The contract every evaluator value meets, three coercions each, with two shared boolean
 * constants that comparisons can return as the same objects.
 */
package com.google.android.gms.internal.measurement;

/**
 * A value of the rule evaluator, read as a number, as text or as a truth value the way a script
 * would coerce it. TRUE and FALSE are the true and false results of a comparison.
 */
public interface Value {
    Value TRUE = new BooleanValue(Boolean.TRUE);
    Value FALSE = new BooleanValue(Boolean.FALSE);

    Double numberValue();

    String stringValue();

    Boolean booleanValue();
}
