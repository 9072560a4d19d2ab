/*
 * A builder and its message share one field. Until ensureMutable runs, instance is the shared
 * default instance itself.
 */
package com.google.android.gms.internal.measurement;

/** Builds a message: writes go to instance, which starts as the default instance. */
public class ProtoBuilderBase {
    public final ProtoMessage defaultInstance;
    public ProtoMessage instance;

    public ProtoBuilderBase(ProtoMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance;
    }

    /** The first write gets a new instance, so the default instance is never written. */
    public final void ensureMutable() {
        if (instance == defaultInstance) {
            instance = (ProtoMessage) defaultInstance.newInstance();
        }
    }

    /** Hands out the message; later writes start a new one. */
    public ProtoMessage build() {
        // With no writes since construction or since the last build, this returns the default
        // instance itself.
        ProtoMessage message = instance;
        instance = defaultInstance;
        return message;
    }
}
