package com.google.android.gms.internal.measurement;

import java.util.List;

public final class Ju6fau6dbRu6e5_2 extends FunctionBase {
    public Ju6fau6dbRu6e5_2() {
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

    public static boolean ڰ2Js(Value left, Value right) {
        if (left.getClass().equals(right.getClass())) {
            if ((left instanceof u6eeu6dbu3b4u6b2u6d8_2) || (left instanceof eu6aeu6d8_2)) {
                return true;
            }
            if (left instanceof NumberValue) {
                return !Double.isNaN(left.numberValue().doubleValue()) && !Double.isNaN(right.numberValue().doubleValue())
                        && left.numberValue().doubleValue() == right.numberValue().doubleValue();
            } else if (left instanceof StringWrapper) {
                return left.stringValue().equals(right.stringValue());
            } else {
                if (left instanceof t0u6ecu6b2u6b2C_2) {
                    return left.zzg().equals(right.zzg());
                }
                return left == right;
            }
        } else if (((left instanceof u6eeu6dbu3b4u6b2u6d8_2) || (left instanceof eu6aeu6d8_2)) && ((right instanceof u6eeu6dbu3b4u6b2u6d8_2) || (right instanceof eu6aeu6d8_2))) {
            return true;
        } else {
            if ((left instanceof NumberValue) && (right instanceof StringWrapper)) {
                return ڰ2Js(left, new NumberValue(right.numberValue()));
            }
            if ((left instanceof StringWrapper) && (right instanceof NumberValue)) {
                return ڰ2Js(new NumberValue(left.numberValue()), right);
            }
            if (left instanceof t0u6ecu6b2u6b2C_2) {
                return ڰ2Js(new NumberValue(left.numberValue()), right);
            }
            if (right instanceof t0u6ecu6b2u6b2C_2) {
                return ڰ2Js(left, new NumberValue(right.numberValue()));
            }
            if (((left instanceof StringWrapper) || (left instanceof NumberValue)) && (right instanceof ListValue)) {
                return ڰ2Js(left, new StringWrapper(right.stringValue()));
            }
            if ((left instanceof ListValue) && ((right instanceof StringWrapper) || (right instanceof NumberValue))) {
                return ڰ2Js(new StringWrapper(left.stringValue()), right);
            }
            return false;
        }
    }

    public static boolean ºqqo(Value left, Value right) {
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
                    return false;
                }
                if (Double.compare(leftValue, rightValue) < 0) {
                    return true;
                }
            }
            return false;
        }
    }

    public static boolean mۮgۺ3(Value left, Value right) {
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
        return !ºqqo(right, left);
    }

    @Override
    public final Value call(String str, EvaluationContext scope, List list) {
        FunctionUtils.checkArity(FunctionUtils.fromName(str).name(), 2, list);
        Value left = scope.resolve((Value) list.get(0));
        Value right = scope.resolve((Value) list.get(1));
        boolean result;
        switch (FunctionUtils.fromName(str).ordinal()) {
            case 23:
                result = ڰ2Js(left, right);
                break;
            case 37:
                result = ºqqo(right, left);
                break;
            case 38:
                result = mۮgۺ3(right, left);
                break;
            case 39:
                result = FunctionUtils.ڮZZ3(left, right);
                break;
            case 40:
                result = !FunctionUtils.ڮZZ3(left, right);
                break;
            case 42:
                result = ºqqo(left, right);
                break;
            case 43:
                result = mۮgۺ3(left, right);
                break;
            case 48:
                result = !ڰ2Js(left, right);
                break;
            default:
                return super.unsupported(str);
        }

        return result ? Value.eڮۘ : Value.ڭ۟εY;
    }
}
