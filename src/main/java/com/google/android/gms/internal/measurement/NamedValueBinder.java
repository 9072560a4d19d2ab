/*
 * bind copies the context and adds one binding under the fixed name. The original context is
 * untouched, so every bind starts from the same bindings and two binds never see each other's
 * values.
 */
package com.google.android.gms.internal.measurement;

public final class NamedValueBinder implements ValueBinder {
    public final EvaluationContext context;
    public final String name;

    @Override
    public final EvaluationContext bind(Value value) {
        EvaluationContext copy = this.context.copy();
        copy.bindVariable(this.name, value);
        return copy;
    }

    public NamedValueBinder(EvaluationContext context, String name) {
        this.context = context;
        this.name = name;
    }
}
