/*
 * Evaluates arithmetic operators for an expression interpreter. The constructor registers ten
 * operations in the inherited operators collection. For each call, call picks a branch from the
 * operation parsed from the name and checks the argument count. It then resolves each argument
 * through the context, left before right, and wraps the double result in a new NumberValue, or in
 * a StringWrapper when addition works on text. Names that match no branch go to the base class's
 * unsupported handler.
 */
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class ArithmeticFunctions extends FunctionBase {
    public ArithmeticFunctions() {
        operators.add(Operation.ADD);
        operators.add(Operation.DIVIDE);
        operators.add(Operation.MODULUS);
        operators.add(Operation.MULTIPLY);
        operators.add(Operation.NEGATE);
        operators.add(Operation.POST_DECREMENT);
        operators.add(Operation.POST_INCREMENT);
        operators.add(Operation.PRE_DECREMENT);
        operators.add(Operation.PRE_INCREMENT);
        operators.add(Operation.SUBTRACT);
    }

    @Override
    public final Value call(String name, EvaluationContext context, List arguments) {
        // Cases are ordinals of the operation parsed from the name.
        switch (FunctionUtils.fromName(name).ordinal()) {
            case 0:
                FunctionUtils.checkArity(Operation.ADD.name(), 2, arguments);
                // The left argument is resolved before the right, so any effects of resolving one
                // are visible to the other.
                Value resolvedLeft = context.resolve((Value) arguments.get(0));
                Value resolvedRight = context.resolve((Value) arguments.get(1));
                // Lists and strings are concatenated as text, everything else is added as numbers.
                if ((resolvedLeft instanceof ListValue) || (resolvedLeft instanceof StringWrapper)
                        || (resolvedRight instanceof ListValue) || (resolvedRight instanceof StringWrapper)) {
                    String stringLeft = resolvedLeft.stringValue();
                    String stringRight = resolvedRight.stringValue();
                    // String.valueOf turns a null stringValue into the text "null" instead of
                    // letting concat fail.
                    return new StringWrapper(String.valueOf(stringLeft).concat(String.valueOf(stringRight)));
                }
                // Otherwise both sides are read as doubles, so adding 2 and 3 yields 5.0, never an
                // integer.
                return new NumberValue(Double.valueOf(resolvedLeft.numberValue().doubleValue() + resolvedRight.numberValue().doubleValue()));
            case 52:
            case 53:
                // Evaluates both operands and yields the first one.
                FunctionUtils.checkArity(name, 2, arguments);
                Value result = context.resolve((Value) arguments.get(0));
                // The second operand is resolved only for its effect on the context; its value is
                // discarded.
                context.resolve((Value) arguments.get(1));
                return result;
            case 21:
                FunctionUtils.checkArity(Operation.DIVIDE.name(), 2, arguments);
                // Double division never throws: 7 divided by 2 gives 3.5, and a zero divisor gives
                // infinity or NaN.
                return new NumberValue(Double.valueOf(
                        context.resolve((Value) arguments.get(0)).numberValue().doubleValue()
                                / context.resolve((Value) arguments.get(1)).numberValue().doubleValue()));
            case 44:
                FunctionUtils.checkArity(Operation.MODULUS.name(), 2, arguments);
                // Java's double remainder keeps the dividend's sign, so -7 % 3 gives -1.0.
                return new NumberValue(Double.valueOf(
                        context.resolve((Value) arguments.get(0)).numberValue().doubleValue()
                                % context.resolve((Value) arguments.get(1)).numberValue().doubleValue()));
            case 45:
                FunctionUtils.checkArity(Operation.MULTIPLY.name(), 2, arguments);
                return new NumberValue(Double.valueOf(
                        context.resolve((Value) arguments.get(0)).numberValue().doubleValue()
                                * context.resolve((Value) arguments.get(1)).numberValue().doubleValue()));
            case 46:
                FunctionUtils.checkArity(Operation.NEGATE.name(), 1, arguments);
                // Negating 0 gives -0.0, which is a distinct double value.
                return new NumberValue(Double.valueOf(
                        -context.resolve((Value) arguments.get(0)).numberValue().doubleValue()));
            case 55:
            case 56:
                // Evaluates the single operand and yields it.
                FunctionUtils.checkArity(name, 1, arguments);
                return context.resolve((Value) arguments.get(0));
            case 59:
                FunctionUtils.checkArity(Operation.SUBTRACT.name(), 2, arguments);
                Value left = context.resolve((Value) arguments.get(0));
                Value right = context.resolve((Value) arguments.get(1));
                // Subtraction is computed as the left operand plus the negated right one, so 5 - 3
                // becomes 5 + (-3) = 2.0.
                Value negatedRight = new NumberValue(Double.valueOf(-right.numberValue().doubleValue()));
                return new NumberValue(Double.valueOf(left.numberValue().doubleValue() + negatedRight.numberValue().doubleValue()));
            default:
                return super.unsupported(name);
        }
    }
}
