package com.google.android.gms.internal.measurement;

import java.util.List;

public final class Ju6fau6dbRu6e5_2 extends yu493_u6ed_2 {
    public Ju6fau6dbRu6e5_2() {
        super();
        this.δۡ5Bۯ.add(zzbl.EQUALS);
        this.δۡ5Bۯ.add(zzbl.GREATER_THAN);
        this.δۡ5Bۯ.add(zzbl.GREATER_THAN_EQUALS);
        this.δۡ5Bۯ.add(zzbl.IDENTITY_EQUALS);
        this.δۡ5Bۯ.add(zzbl.IDENTITY_NOT_EQUALS);
        this.δۡ5Bۯ.add(zzbl.LESS_THAN);
        this.δۡ5Bۯ.add(zzbl.LESS_THAN_EQUALS);
        this.δۡ5Bۯ.add(zzbl.NOT_EQUALS);
    }

    public static boolean ڰ2Js(bu6d6H_2 left, bu6d6H_2 right) {
        if (left.getClass().equals(right.getClass())) {
            if ((left instanceof u6eeu6dbu3b4u6b2u6d8_2) || (left instanceof eu6aeu6d8_2)) {
                return true;
            }
            if (left instanceof u4932Pz_2) {
                return !Double.isNaN(left.zzh().doubleValue()) && !Double.isNaN(right.zzh().doubleValue())
                        && left.zzh().doubleValue() == right.zzh().doubleValue();
            } else if (left instanceof ubau3b2u6d6u6b1e_2) {
                return left.zzi().equals(right.zzi());
            } else {
                if (left instanceof t0u6ecu6b2u6b2C_2) {
                    return left.zzg().equals(right.zzg());
                }
                return left == right;
            }
        } else if (((left instanceof u6eeu6dbu3b4u6b2u6d8_2) || (left instanceof eu6aeu6d8_2)) && ((right instanceof u6eeu6dbu3b4u6b2u6d8_2) || (right instanceof eu6aeu6d8_2))) {
            return true;
        } else {
            if ((left instanceof u4932Pz_2) && (right instanceof ubau3b2u6d6u6b1e_2)) {
                return ڰ2Js(left, new u4932Pz_2(right.zzh()));
            }
            if ((left instanceof ubau3b2u6d6u6b1e_2) && (right instanceof u4932Pz_2)) {
                return ڰ2Js(new u4932Pz_2(left.zzh()), right);
            }
            if (left instanceof t0u6ecu6b2u6b2C_2) {
                return ڰ2Js(new u4932Pz_2(left.zzh()), right);
            }
            if (right instanceof t0u6ecu6b2u6b2C_2) {
                return ڰ2Js(left, new u4932Pz_2(right.zzh()));
            }
            if (((left instanceof ubau3b2u6d6u6b1e_2) || (left instanceof u4932Pz_2)) && (right instanceof $Lz_2)) {
                return ڰ2Js(left, new ubau3b2u6d6u6b1e_2(right.zzi()));
            }
            if ((left instanceof $Lz_2) && ((right instanceof ubau3b2u6d6u6b1e_2) || (right instanceof u4932Pz_2))) {
                return ڰ2Js(new ubau3b2u6d6u6b1e_2(left.zzi()), right);
            }
            return false;
        }
    }

    public static boolean ºqqo(bu6d6H_2 left, bu6d6H_2 right) {
        if (left instanceof $Lz_2) {
            left = new ubau3b2u6d6u6b1e_2(left.zzi());
        }
        if (right instanceof $Lz_2) {
            right = new ubau3b2u6d6u6b1e_2(right.zzi());
        }
        if ((left instanceof ubau3b2u6d6u6b1e_2) && (right instanceof ubau3b2u6d6u6b1e_2)) {
            return left.zzi().compareTo(right.zzi()) < 0;
        } else {
            double leftValue = left.zzh().doubleValue();
            double rightValue = right.zzh().doubleValue();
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

    public static boolean mۮgۺ3(bu6d6H_2 left, bu6d6H_2 right) {
        if (left instanceof $Lz_2) {
            left = new ubau3b2u6d6u6b1e_2(left.zzi());
        }
        if (right instanceof $Lz_2) {
            right = new ubau3b2u6d6u6b1e_2(right.zzi());
        }
        if (!((left instanceof ubau3b2u6d6u6b1e_2) && (right instanceof ubau3b2u6d6u6b1e_2))
                && (Double.isNaN(left.zzh().doubleValue()) || Double.isNaN(right.zzh().doubleValue()))) {
            return false;
        }
        return !ºqqo(right, left);
    }

    @Override
    public final bu6d6H_2 δۡ5Bۯ(String str, u6faYu6aeu6eau6fb_2 scope, List list) {
        u496hu6af_2.ەAѻ۪y(u496hu6af_2.mۮgۺ3(str).name(), 2, list);
        bu6d6H_2 left = scope.βQۘۯºۻ((bu6d6H_2) list.get(0));
        bu6d6H_2 right = scope.βQۘۯºۻ((bu6d6H_2) list.get(1));
        boolean result;
        switch (u496hu6af_2.mۮgۺ3(str).ordinal()) {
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
                result = u496hu6af_2.ڮZZ3(left, right);
                break;
            case 40:
                result = !u496hu6af_2.ڮZZ3(left, right);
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
                return super.βQۘۯºۻ(str);
        }

        return result ? bu6d6H_2.eڮۘ : bu6d6H_2.ڭ۟εY;
    }
}
