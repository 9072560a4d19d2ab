/*
 * Declares nothing; ListMessage, MetricRecord and their builders implement it to share a common
 * type.
 */
package com.google.android.gms.internal.measurement;

public interface ProtoMessageOrBuilder {
}
