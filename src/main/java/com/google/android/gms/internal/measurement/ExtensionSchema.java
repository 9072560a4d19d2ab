/*
 * A message counts as extendable exactly when it is an ExtendableMessage. makeImmutable freezes
 * the public extensions map and quietly skips other messages.
 */
package com.google.android.gms.internal.measurement;

import java.util.Collections;

/** A lite message's extensions. */
public final class ExtensionSchema {
    public boolean hasExtensions(MessageLite defaultInstance) {
        return defaultInstance instanceof ExtendableMessage;
    }

    /**
     * Throws ClassCastException for a message that is not an ExtendableMessage, so call
     * hasExtensions first.
     */
    public Object getExtensions(Object message) {
        return ((ExtendableMessage) message).extensions;
    }

    public void makeImmutable(Object message) {
        if (message instanceof ExtendableMessage) {
            ExtendableMessage extendable = (ExtendableMessage) message;
            extendable.extensions = Collections.unmodifiableMap(extendable.extensions);
        }
    }
}
