package com.google.android.gms.internal.measurement;

/** A Phenotype flag: its factory, name (βQۘۯºۻ) and default; δۡ5Bۯ reads a stored value as the flag's type. */
public abstract class Pxy {
    public final RxH factory;
    public final String βQۘۯºۻ;
    public final Object defaultValue;

    public Pxy(RxH factory, String name, Object defaultValue, boolean b, Object o) {
        this.factory = factory;
        this.βQۘۯºۻ = name;
        this.defaultValue = defaultValue;
    }

    public abstract Object δۡ5Bۯ(Object value);
}
