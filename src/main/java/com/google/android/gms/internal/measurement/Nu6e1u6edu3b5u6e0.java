/*
 * Declares an empty, non-final public class that can be subclassed or created through its implicit
 * no-argument constructor.
 */
package com.google.android.gms.internal.measurement;

public class Nu6e1u6edu3b5u6e0 {
}
