/*
 * Gives every message shared helpers: a class-keyed registry of default instances filled by static
 * initializers, read-only empty repeated fields and their writable copies, and a fixed
 * MessageInfo. createBuilder, newInstance and getMessageInfo each route to the subclass's
 * dynamicMethod.
 */
package com.google.android.gms.internal.measurement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the measurement's protobuf-lite messages. dynamicMethod answers the runtime by number:
 * 1 is-initialized, 2 set is-initialized, 3 message info, 4 new instance, 5 new builder, 6 default
 * instance.
 */
public abstract class ProtoMessage implements MessageLite {
    /**
     * ProtoMessageInfoFactory reads this map after forcing class initialization, and that
     * initialization may run on any thread.
     */
    static final Map<Class<?>, ProtoMessage> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public UnknownFieldSetLite unknownFields = UnknownFieldSetLite.getDefaultInstance();

    /** A read-only empty list: writers take a mutableCopy first. */
    public static ProtoList emptyProtobufList() {
        // Each call makes a new list, so marking one list read-only never affects another.
        ObjectArrayList list = new ObjectArrayList(0);
        list.isReadOnly = true;
        return list;
    }

    public static ProtoList mutableCopy(ProtoList list) {
        // Passes twice the current size to ObjectArrayList, then adds every element; the copy is
        // not flagged read-only.
        ObjectArrayList copy = new ObjectArrayList(list.size() * 2);
        copy.addAll(list);
        return copy;
    }

    public static void registerDefaultInstance(Class<?> messageClass, ProtoMessage defaultInstance) {
        // A second registration for the same class replaces the first; a null instance makes
        // ConcurrentHashMap throw NullPointerException.
        DEFAULT_INSTANCES.put(messageClass, defaultInstance);
    }

    /** The layout strings of these copies are blank, so the info gives the default instance and no flags. */
    public static Object newMessageInfo(final ProtoMessage defaultInstance, String info, Object[] objects) {
        // Syntax 0 makes ManifestSchemaFactory.allowsExtensions false, and info and objects are
        // never read.
        return new MessageInfo() {
            @Override
            public MessageLite getDefaultInstance() {
                return defaultInstance;
            }

            @Override
            public boolean isMessageSetWireFormat() {
                return false;
            }

            @Override
            public int getSyntax() {
                return 0;
            }
        };
    }

    public final Object createBuilder() {
        return dynamicMethod(5, null, null);
    }

    public final Object newInstance() {
        return dynamicMethod(4, null, null);
    }

    @Override
    public final ProtoBuilderBase getMessageInfo() {
        return (ProtoBuilderBase) createBuilder();
    }

    public abstract Object dynamicMethod(int method, Object argument, Object argument2);
}
