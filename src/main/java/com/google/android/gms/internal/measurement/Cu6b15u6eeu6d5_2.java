package com.google.android.gms.internal.measurement;

public final class Cu6b15u6eeu6d5_2 implements Bub5zu6ef_2 {
    public final EvaluationContext δۡ5Bۯ;
    public final String βQۘۯºۻ;

    @Override
    public final EvaluationContext δۡ5Bۯ(Value value) {
        EvaluationContext copy = this.δۡ5Bۯ.δۡ5Bۯ();
        copy.ۮѺ1۪4(this.βQۘۯºۻ, value);
        return copy;
    }

    public Cu6b15u6eeu6d5_2(EvaluationContext messageBuilder, String str) {
        this.δۡ5Bۯ = messageBuilder;
        this.βQۘۯºۻ = str;
    }
}
