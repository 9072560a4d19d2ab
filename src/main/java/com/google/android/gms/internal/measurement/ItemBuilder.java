/*
 * Builds on ClientConfig's default instance. The marker argument only selects this constructor and
 * is not kept.
 */
package com.google.android.gms.internal.measurement;

/** Builder of ClientConfig. */
public final class ItemBuilder extends ProtoBuilderBase implements ProtoMessageOrBuilder {
    public ItemBuilder(AccessMarker marker) {
        super(ClientConfig.getDefaultInstance());
    }
}
