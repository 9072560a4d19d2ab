package com.google.android.gms.internal.measurement;

public final class Cu6b15u6eeu6d5_2 implements Bub5zu6ef_2 {
    public final u6faYu6aeu6eau6fb_2 δۡ5Bۯ;
    public final String βQۘۯºۻ;

    @Override
    public final u6faYu6aeu6eau6fb_2 δۡ5Bۯ(bu6d6H_2 value) {
        u6faYu6aeu6eau6fb_2 copy = this.δۡ5Bۯ.δۡ5Bۯ();
        copy.ۮѺ1۪4(this.βQۘۯºۻ, value);
        return copy;
    }

    public Cu6b15u6eeu6d5_2(u6faYu6aeu6eau6fb_2 messageBuilder, String str) {
        this.δۡ5Bۯ = messageBuilder;
        this.βQۘۯºۻ = str;
    }
}
