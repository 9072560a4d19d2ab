/*
 * Returns null for any class, so as ManifestSchemaFactory's second factory it contributes no info.
 */
package com.google.android.gms.internal.measurement;

/** The info factory used when the full protobuf runtime is absent: it knows no type. */
public final class EmptyMessageInfoFactory implements MessageInfoFactory {
    @Override
    public MessageInfo messageInfoFor(Class cls) {
        return null;
    }
}
