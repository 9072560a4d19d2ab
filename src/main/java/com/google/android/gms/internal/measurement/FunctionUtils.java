/*
 * Helpers shared by the rule operations: name lookup, argument-count checks and same-kind
 * equality.
 */
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class FunctionUtils {
    /** An unknown name throws IllegalArgumentException. */
    public static Operation fromName(String name) {
        return Operation.valueOf(name);
    }

    /**
     * Requires an exact count: checkArity("ADD", 2, [a, b, c]) throws "ADD takes 2 arguments, got
     * 3".
     */
    public static void checkArity(String name, int count, List arguments) {
        if (arguments.size() != count) {
            throw new IllegalArgumentException(name + " takes " + count + " arguments, got " + arguments.size());
        }
    }

    /** Identity equality: values of one kind that are equal without coercion. */
    public static boolean isIdentical(Value left, Value right) {
        // The class test runs first, so isEqual is never reached for, say, a NumberValue against a
        // StringWrapper.
        return left.getClass().equals(right.getClass()) && ComparisonFunctions.isEqual(left, right);
    }
}
