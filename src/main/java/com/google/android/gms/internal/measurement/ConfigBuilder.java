/*
 * Builder for ConfigMessage that starts from its default instance. Each setter first calls
 * ensureMutable, then writes into the instance being built through a ConfigMessage static helper,
 * and returns the builder for chaining.
 */
package com.google.android.gms.internal.measurement;

public final class ConfigBuilder extends ProtoBuilderBase implements ProtoMessageOrBuilder {
    public ConfigBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }

    /**
     * The marker is not used, so both constructors start the same way.
     */
    public ConfigBuilder(final AccessMarker marker) {
        super(ConfigMessage.getDefaultInstance());
    }

    public final ConfigBuilder setEnabled(final boolean enabled) {
        this.ensureMutable();
        ConfigMessage.setEnabled((ConfigMessage) this.instance, enabled);
        return this;
    }

    /**
     * Builds the holder at once and stores the resulting AppIdValue through setSource, unlike
     * setSource(AppIdValue) below, which goes through setSourceValue.
     */
    public final ConfigBuilder setSourceBuilder(final BuilderHolder builderHolder) {
        this.ensureMutable();
        ConfigMessage.setSource((ConfigMessage) this.instance, (AppIdValue) builderHolder.build());
        return this;
    }

    public final ConfigBuilder setFlags(final int flags) {
        this.ensureMutable();
        ConfigMessage.setFlags((ConfigMessage) this.instance, flags);
        return this;
    }

    public final ConfigBuilder setSource(final AppIdValue value) {
        this.ensureMutable();
        ConfigMessage.setSourceValue((ConfigMessage) this.instance, value);
        return this;
    }
}
