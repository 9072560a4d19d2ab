/*
 * Parses a flag's text into a Boolean, ignoring case, and logs and returns null for any other
 * text.
 */
package com.google.android.gms.internal.measurement;

import android.util.Log;

import javax.annotation.Nullable;

public final class BooleanPhenotypeFlag extends PhenotypeFlag {
    public BooleanPhenotypeFlag(PhenotypeFlagFactory factory, String name, Boolean defaultValue, boolean z) {
        super(factory, name, defaultValue, true, null);
    }

    @Override
    @Nullable
    public final Object parseValue(Object value) {
        // A value that is not a CharSequence fails here with a ClassCastException rather than
        // returning null.
        CharSequence charSequence = (CharSequence) value;
        if (BooleanPatterns.TRUE.matcher(charSequence).matches()) {
            return Boolean.TRUE;
        }
        if (BooleanPatterns.FALSE.matcher(charSequence).matches()) {
            return Boolean.FALSE;
        }
        Log.e("PhenotypeFlag", "Invalid boolean value for " + this.name + ": " + (String) value);
        // Null tells the caller that no Boolean could be read from the text.
        return null;
    }
}
