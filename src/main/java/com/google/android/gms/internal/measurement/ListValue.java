/*
 * Keeps the caller's list itself, not a copy, so later changes to that list show in every reading.
 */
package com.google.android.gms.internal.measurement;

import java.util.List;

/** A list of values; it reads as its items' text joined by commas, and as the number that text is. */
public final class ListValue implements Value {
    private final List<Value> values;

    public ListValue(List<Value> values) {
        this.values = values;
    }

    @Override
    public Double numberValue() {
        return new StringWrapper(stringValue()).numberValue();
    }

    @Override
    public String stringValue() {
        // Items [NumberValue 5.0, NullValue] read "5,null"; an empty list reads "".
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            text.append(i == 0 ? "" : ",").append(values.get(i).stringValue());
        }
        return text.toString();
    }

    @Override
    public Boolean booleanValue() {
        // True even for an empty list.
        return true;
    }
}
