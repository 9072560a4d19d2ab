/*
 * Finds the sun.misc.Unsafe singleton by reflection. It is written as a PrivilegedExceptionAction
 * so it can run through AccessController.doPrivileged; any reflection failure propagates out of
 * run.
 */
package com.google.android.gms.internal.measurement;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeFinder implements PrivilegedExceptionAction {
    // Looks for the Unsafe instance among Unsafe's own static fields.
    @Override
    public final Object run() throws Exception {
        Field[] declaredFields = Unsafe.class.getDeclaredFields();
        for (Field field : declaredFields) {
            // The field is not public, so reading it needs access turned on first.
            field.setAccessible(true);
            // get(null) reads static fields; an instance field would throw here and end the
            // search.
            Object obj = field.get(null);
            if (Unsafe.class.isInstance(obj)) {
                return Unsafe.class.cast(obj);
            }
        }
        // Reached only when no declared field holds an Unsafe instance.
        return null;
    }
}
