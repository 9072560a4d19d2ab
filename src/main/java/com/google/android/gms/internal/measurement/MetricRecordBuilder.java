/*
 * Builds on MetricRecord's default instance; MetricRecord.newBuilder reaches it through
 * dynamicMethod(5).
 */
package com.google.android.gms.internal.measurement;

/** Builder of MetricRecord. */
public final class MetricRecordBuilder extends ProtoBuilderBase implements ProtoMessageOrBuilder {
    public MetricRecordBuilder(BuilderMarker marker) {
        super(MetricRecord.getDefaultInstance());
    }
}
