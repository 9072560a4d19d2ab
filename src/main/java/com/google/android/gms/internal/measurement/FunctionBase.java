/*
 * Subclasses implement call by dispatching on the operation name. unsupported is their shared way
 * to reject a name they do not serve.
 */
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/** A group of rule operations: call evaluates one of them on its arguments in a context. */
public abstract class FunctionBase {
    /** The operations this group answers. */
    public final List<Operation> operators = new ArrayList<>();

    /**
     * Never returns. The Value return type lets a caller write return unsupported(name).
     */
    public final Value unsupported(String name) {
        throw new IllegalArgumentException("Unsupported operation: " + name);
    }

    public abstract Value call(String name, EvaluationContext context, List arguments);
}
