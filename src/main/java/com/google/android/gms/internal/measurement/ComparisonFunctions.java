/*
 * Implements the comparison operators of an expression evaluator on Value objects, with equality
 * that converts between types. call checks that there are two arguments, resolves both through the
 * context, picks the operator by its ordinal and answers Value.TRUE or Value.FALSE. isEqual
 * converts mismatched types and recurses. isLessThan and isLessThanOrEqual compare lists as
 * strings, strings by their text and everything else as doubles.
 */
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class ComparisonFunctions extends FunctionBase {
    /**
     * Registers the eight operations that this function object answers in call.
     */
    public ComparisonFunctions() {
        super();
        this.operators.add(Operation.EQUALS);
        this.operators.add(Operation.GREATER_THAN);
        this.operators.add(Operation.GREATER_THAN_EQUALS);
        this.operators.add(Operation.IDENTITY_EQUALS);
        this.operators.add(Operation.IDENTITY_NOT_EQUALS);
        this.operators.add(Operation.LESS_THAN);
        this.operators.add(Operation.LESS_THAN_EQUALS);
        this.operators.add(Operation.NOT_EQUALS);
    }

    /**
     * Values of the same class compare directly. For different classes, one side is converted and
     * the check recurses until the classes match or no rule applies. Example: BooleanValue(true)
     * against NumberValue(1.0) becomes NumberValue(1.0) against NumberValue(1.0), which is equal.
     */
    public static boolean isEqual(Value left, Value right) {
        if (left.getClass().equals(right.getClass())) {
            if ((left instanceof UndefinedValue) || (left instanceof NullValue)) {
                return true;
            }
            if (left instanceof NumberValue) {
                // NaN is unequal to everything, itself included, just as with Java doubles.
                return !Double.isNaN(left.numberValue().doubleValue()) && !Double.isNaN(right.numberValue().doubleValue())
                        && left.numberValue().doubleValue() == right.numberValue().doubleValue();
            } else if (left instanceof StringWrapper) {
                return left.stringValue().equals(right.stringValue());
            } else {
                if (left instanceof BooleanValue) {
                    return left.booleanValue().equals(right.booleanValue());
                }
                // Any other type is equal only to the very same object.
                return left == right;
            }
        } else if (((left instanceof UndefinedValue) || (left instanceof NullValue)) && ((right instanceof UndefinedValue) || (right instanceof NullValue))) {
            return true;
        } else {
            // A number and a string compare as numbers, with the string converted through its
            // numberValue.
            if ((left instanceof NumberValue) && (right instanceof StringWrapper)) {
                return isEqual(left, new NumberValue(right.numberValue()));
            }
            if ((left instanceof StringWrapper) && (right instanceof NumberValue)) {
                return isEqual(new NumberValue(left.numberValue()), right);
            }
            if (left instanceof BooleanValue) {
                return isEqual(new NumberValue(left.numberValue()), right);
            }
            if (right instanceof BooleanValue) {
                return isEqual(left, new NumberValue(right.numberValue()));
            }
            // A list meets a string or a number through its string form.
            if (((left instanceof StringWrapper) || (left instanceof NumberValue)) && (right instanceof ListValue)) {
                return isEqual(left, new StringWrapper(right.stringValue()));
            }
            if ((left instanceof ListValue) && ((right instanceof StringWrapper) || (right instanceof NumberValue))) {
                return isEqual(new StringWrapper(left.stringValue()), right);
            }
            return false;
        }
    }

    /**
     * Lists become their string form, and two strings compare by String.compareTo, so "10" is less
     * than "9". Otherwise both sides are read as doubles, and any NaN gives false.
     */
    public static boolean isLessThan(Value left, Value right) {
        if (left instanceof ListValue) {
            left = new StringWrapper(left.stringValue());
        }
        if (right instanceof ListValue) {
            right = new StringWrapper(right.stringValue());
        }
        if ((left instanceof StringWrapper) && (right instanceof StringWrapper)) {
            return left.stringValue().compareTo(right.stringValue()) < 0;
        } else {
            double leftValue = left.numberValue().doubleValue();
            double rightValue = right.numberValue().doubleValue();
            if (!Double.isNaN(leftValue) && !Double.isNaN(rightValue)) {
                // Two zeros never compare as less than each other.
                if ((leftValue == 0.0d && rightValue == 0.0d) || (leftValue == 0.0d && rightValue == 0.0d)) {
                    // Needed because Double.compare orders -0.0 before 0.0, which would otherwise
                    // make -0.0 less than 0.0.
                    return false;
                }
                if (Double.compare(leftValue, rightValue) < 0) {
                    return true;
                }
            }
            return false;
        }
    }

    public static boolean isLessThanOrEqual(Value left, Value right) {
        if (left instanceof ListValue) {
            left = new StringWrapper(left.stringValue());
        }
        if (right instanceof ListValue) {
            right = new StringWrapper(right.stringValue());
        }
        if (!((left instanceof StringWrapper) && (right instanceof StringWrapper))
                && (Double.isNaN(left.numberValue().doubleValue()) || Double.isNaN(right.numberValue().doubleValue()))) {
            return false;
        }
        // Computed as "not right less than left", which is why NaN is rejected first: NaN <= 1
        // would otherwise be true, since isLessThan(1, NaN) is false.
        return !isLessThan(right, left);
    }

    @Override
    public final Value call(String name, EvaluationContext context, List arguments) {
        // The argument count is checked against 2 before either argument is resolved.
        FunctionUtils.checkArity(FunctionUtils.fromName(name).name(), 2, arguments);
        Value left = context.resolve((Value) arguments.get(0));
        Value right = context.resolve((Value) arguments.get(1));
        boolean result;
        switch (FunctionUtils.fromName(name).ordinal()) {
            case 23:
                result = isEqual(left, right);
                break;
            case 37:
                // The greater-than cases reuse the less-than helpers with the operands swapped, so
                // left > right is answered as right < left.
                result = isLessThan(right, left);
                break;
            case 38:
                result = isLessThanOrEqual(right, left);
                break;
            case 39:
                result = FunctionUtils.isIdentical(left, right);
                break;
            case 40:
                result = !FunctionUtils.isIdentical(left, right);
                break;
            case 42:
                result = isLessThan(left, right);
                break;
            case 43:
                result = isLessThanOrEqual(left, right);
                break;
            case 48:
                result = !isEqual(left, right);
                break;
            default:
                // Any other operation is handed to the base class's unsupported handling.
                return super.unsupported(name);
        }

        return result ? Value.TRUE : Value.FALSE;
    }
}
