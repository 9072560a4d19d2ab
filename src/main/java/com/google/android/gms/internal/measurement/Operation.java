/*
 * Constants are looked up by exact name through valueOf in FunctionUtils.fromName, so "ADD" is
 * found and "add" throws.
 */
package com.google.android.gms.internal.measurement;

/**
 * The rule operations. ArithmeticFunctions and ComparisonFunctions switch on their ordinals, so each
 * constant keeps its place; OP_n holds ordinal n for an operation no file names.
 */
public enum Operation {
    ADD, OP_1, OP_2, OP_3, OP_4, OP_5, OP_6, OP_7,
    OP_8, OP_9, OP_10, OP_11, OP_12, OP_13, OP_14, OP_15,
    /**
     * DIVIDE is ordinal 21 and EQUALS is 23; adding or removing a constant above them renumbers
     * every later case.
     */
    OP_16, OP_17, OP_18, OP_19, OP_20, DIVIDE, OP_22, EQUALS,
    OP_24, OP_25, OP_26, OP_27, OP_28, OP_29, OP_30, OP_31,
    OP_32, OP_33, OP_34, OP_35, OP_36, GREATER_THAN, GREATER_THAN_EQUALS, IDENTITY_EQUALS,
    IDENTITY_NOT_EQUALS, OP_41, LESS_THAN, LESS_THAN_EQUALS, MODULUS, MULTIPLY, NEGATE, OP_47,
    NOT_EQUALS, OP_49, OP_50, OP_51, POST_DECREMENT, POST_INCREMENT, OP_54, PRE_DECREMENT,
    PRE_INCREMENT, OP_57, OP_58, SUBTRACT
}
