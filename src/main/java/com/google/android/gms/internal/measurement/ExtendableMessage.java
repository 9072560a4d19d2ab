/*
 * Each message gets its own mutable HashMap of extensions; ExtensionSchema.makeImmutable later
 * replaces it with an unmodifiable view.
 */
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

/** A message that carries extensions beside its fields. */
public abstract class ExtendableMessage extends ProtoMessage {
    public Map<Object, Object> extensions = new HashMap<>();
}
