/*
 * Builds ProtoOptions messages, starting from its default instance. The query methods read through
 * to whatever instance the builder currently holds. setName calls ensureMutable before writing, so
 * the change lands on an instance the builder may modify and is never written into the shared
 * default. It returns the builder itself so that calls can be chained.
 */
package com.google.android.gms.internal.measurement;

public final class MessageBuilder extends ProtoBuilderBase implements ProtoMessageOrBuilder {
    public MessageBuilder() {
        super(ProtoOptions.getDefaultInstance());
    }

    public final boolean hasName() {
        return ((ProtoOptions) this.instance).hasName();
    }

    public final String getName() {
        return ((ProtoOptions) this.instance).getName();
    }

    public final boolean isLocked() {
        return ((ProtoOptions) this.instance).isLocked();
    }

    public final int getCount() {
        return ((ProtoOptions) this.instance).getCount();
    }

    public final boolean isVisible() {
        return ((ProtoOptions) this.instance).isVisible();
    }

    public final boolean hasValue() {
        return ((ProtoOptions) this.instance).hasValue();
    }

    public final boolean isFlagged() {
        return ((ProtoOptions) this.instance).isFlagged();
    }

    public final MessageBuilder setName(String value) {
        ensureMutable();
        ProtoOptions.setName((ProtoOptions) this.instance, value);
        return this;
    }

    /**
     * The tag is ignored, so this constructor yields the same builder as the no-argument one.
     */
    public MessageBuilder(BuilderTag tag) {
        super(ProtoOptions.getDefaultInstance());
    }
}
