/*
 * ProtoMessage implements getMessageInfo by returning createBuilder's result.
 */
package com.google.android.gms.internal.measurement;

/** A message as the schema sees it: getMessageInfo gives a builder of a new one. */
public interface MessageLite {
    ProtoBuilderBase getMessageInfo();
}
