/*
 * Builds on ListMessage's default instance; the marker argument is not kept.
 */
package com.google.android.gms.internal.measurement;

/** Builder of ListMessage. */
public final class ListMessageBuilder extends ProtoBuilderBase implements ProtoMessageOrBuilder {
    public ListMessageBuilder(BuilderMarker marker) {
        super(ListMessage.getDefaultInstance());
    }
}
