/*
 * Builds a TextMessage starting from its default instance. setText writes into the builder's
 * instance and returns the builder, so calls can be chained.
 */
package com.google.android.gms.internal.measurement;

public final class TextMessageBuilder extends ProtoBuilderBase implements ProtoMessageOrBuilder {
    public TextMessageBuilder() {
        super(TextMessage.getDefaultInstance());
    }

    public final TextMessageBuilder setText(String str) {
        ensureMutable();
        TextMessage.setText((TextMessage) instance, str);
        return this;
    }

    /**
     * Behaves like the no-argument constructor; the marker is ignored.
     */
    public TextMessageBuilder(BuilderMarker ignored) {
        super(TextMessage.getDefaultInstance());
    }
}
