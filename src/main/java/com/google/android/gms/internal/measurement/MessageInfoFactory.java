/*
 * ProtoMessageInfoFactory and EmptyMessageInfoFactory implement it, and ManifestSchemaFactory
 * composes two.
 */
package com.google.android.gms.internal.measurement;

/** Gives a message type's info, or null for a type it does not know. */
public interface MessageInfoFactory {
    MessageInfo messageInfoFor(Class cls);
}
