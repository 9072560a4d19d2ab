/*
 * mergeUnknownFields has an empty body, so any arguments, null included, leave both messages
 * unchanged.
 */
package com.google.android.gms.internal.measurement;

public final class SchemaUtil {
    /** Unknown-field sets are empty here (see UnknownFieldSchema), so there is nothing to merge. */
    public static void mergeUnknownFields(UnknownFieldSchema schema, Object message, Object otherMessage) {
    }
}
