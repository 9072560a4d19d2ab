/*
 * The constructor keeps the factory, name and default value; its boolean argument and its last
 * Object argument are not stored.
 */
package com.google.android.gms.internal.measurement;

/** A Phenotype flag: its factory, name and default; parseValue reads a stored value as the flag's type. */
public abstract class PhenotypeFlag {
    public final PhenotypeFlagFactory factory;
    public final String name;
    public final Object defaultValue;

    public PhenotypeFlag(PhenotypeFlagFactory factory, String name, Object defaultValue, boolean b, Object o) {
        this.factory = factory;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public abstract Object parseValue(Object value);
}
