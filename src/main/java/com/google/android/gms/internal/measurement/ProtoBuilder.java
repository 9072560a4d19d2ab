package com.google.android.gms.internal.measurement;

/**
 * Builder whose starting instance is DefaultInstances.getDefaultInstance(). The marker argument is
 * not used.
 */
public final class ProtoBuilder extends ProtoBuilderBase implements ProtoMessageOrBuilder {
    public ProtoBuilder(final AccessMarker marker) {
        super(DefaultInstances.getDefaultInstance());
    }
}
