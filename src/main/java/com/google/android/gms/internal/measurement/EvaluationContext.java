/*
 * Each context owns its HashMap of variables. copy makes a new map with the same entries, so later
 * bindings on either side stay apart, while the bound Value objects themselves are shared.
 */
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

/** The scope rule operations run in: the variables bound so far. */
public class EvaluationContext {
    private final Map<String, Value> variables = new HashMap<>();

    /** The operands here are values already, so each evaluates to itself. */
    public Value resolve(Value value) {
        return value;
    }

    /** A copy of this scope, for bindings that must not reach it. */
    public EvaluationContext copy() {
        EvaluationContext copy = new EvaluationContext();
        copy.variables.putAll(variables);
        return copy;
    }

    /** Binds a variable. */
    public void bindVariable(String name, Value value) {
        // Binding a name that is already bound replaces its value.
        variables.put(name, value);
    }
}
