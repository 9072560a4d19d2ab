package com.google.android.gms.internal.measurement;

public final class ConfigBuilder extends ProtoBuilderBase implements ProtoMessageOrBuilder {
    public ConfigBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }

    public ConfigBuilder(final AccessMarker marker) {
        super(ConfigMessage.getDefaultInstance());
    }

    public final ConfigBuilder setEnabled(final boolean b) {
        this.ensureMutable();
        final ConfigMessage configMessage = (ConfigMessage)this.instance;
        ConfigMessage.setEnabled(configMessage, b);
        return this;
    }

    public final ConfigBuilder setSourceBuilder(final BuilderHolder builderHolder) {
        this.ensureMutable();
        final ConfigMessage configMessage = (ConfigMessage)this.instance;
        final AppIdValue source = (AppIdValue)builderHolder.build();
        ConfigMessage.setSource(configMessage, source);
        return this;
    }

    public final ConfigBuilder setFlags(final int n) {
        this.ensureMutable();
        final ConfigMessage configMessage = (ConfigMessage)this.instance;
        ConfigMessage.setFlags(configMessage, n);
        return this;
    }

    public final ConfigBuilder setSource(final AppIdValue value) {
        this.ensureMutable();
        final ConfigMessage configMessage = (ConfigMessage)this.instance;
        ConfigMessage.setSourceValue(configMessage, value);
        return this;
    }
}
