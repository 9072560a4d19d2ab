/*
 * messageInfoFor works only for classes that register a default instance in a static initializer.
 */
package com.google.android.gms.internal.measurement;

/** Gives the info of the lite messages (ProtoMessage), from their registered default instances. */
public final class ProtoMessageInfoFactory implements MessageInfoFactory {
    private static final ProtoMessageInfoFactory INSTANCE = new ProtoMessageInfoFactory();

    public static ProtoMessageInfoFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public MessageInfo messageInfoFor(Class cls) {
        try {
            // A message registers its default instance when its class initializes.
            Class.forName(cls.getName(), true, cls.getClassLoader());
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded surfaces as an IllegalArgumentException wrapping the
            // cause.
            throw new IllegalArgumentException(e);
        }
        ProtoMessage defaultInstance = ProtoMessage.DEFAULT_INSTANCES.get(cls);
        // Unregistered classes give null. Registered ones answer dynamicMethod(3), which for
        // MetricRecord and ListMessage yields newMessageInfo's fixed info.
        return defaultInstance == null ? null : (MessageInfo) defaultInstance.dynamicMethod(3, null, null);
    }
}
