/*
 * Builds a Schema for a message class from its MessageInfo. The constructor composes two info
 * factories: the lite ProtoMessageInfoFactory first, and second either the full runtime's
 * descriptor factory or EMPTY_FACTORY. createSchema then picks its schemas by three tests:
 * message-set wire format, whether the class is a lite ProtoMessage, and whether the syntax allows
 * extensions.
 */
package com.google.android.gms.internal.measurement;

import java.lang.reflect.InvocationTargetException;

public final class ManifestSchemaFactory implements SchemaFactory {
    /**
     * One instance is enough, because EmptyMessageInfoFactory holds no state.
     */
    public static final MessageInfoFactory EMPTY_FACTORY = new EmptyMessageInfoFactory();
    public final MessageInfoFactory messageInfoFactory;

    public ManifestSchemaFactory() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        MessageInfoFactory[] factories = new MessageInfoFactory[2];
        factories[0] = ProtoMessageInfoFactory.getInstance();
        MessageInfoFactory descriptorFactory;
        // Falls back to the static default when the full protobuf runtime is absent.
        try {
            descriptorFactory = (MessageInfoFactory) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance").invoke(null);
        } catch (Exception unused) {
            // Any failure, whether a missing class or a getInstance that cannot be found or
            // invoked, lands here.
            descriptorFactory = EMPTY_FACTORY;
        }
        factories[1] = descriptorFactory;
        this.messageInfoFactory = new CompositeMessageInfoFactory(factories);
    }

    /**
     * Syntax 1 allows extensions. ProtoMessage.newMessageInfo always reports 0, so lite messages
     * here get a null extension schema.
     */
    public static boolean allowsExtensions(MessageInfo info) {
        return info.getSyntax() == 1;
    }

    @Override
    public final Schema createSchema(Class cls) {
        UnknownFieldSchemas.requireProtoMessage(cls);
        MessageInfo info = this.messageInfoFactory.messageInfoFor(cls);
        // Message sets go to MessageSchema.create with the default instance; a non-lite class gets
        // ExtensionSchemas.full(), which is null.
        if (info.isMessageSetWireFormat()) {
            if (ProtoMessage.class.isAssignableFrom(cls)) {
                return MessageSchema.create(UnknownFieldSchemas.lite(), ExtensionSchemas.lite(), info.getDefaultInstance());
            }
            return MessageSchema.create(UnknownFieldSchemas.full(), ExtensionSchemas.full(), info.getDefaultInstance());
        }

        if (ProtoMessage.class.isAssignableFrom(cls)) {
            // For ListMessage, the info is not a message set and has syntax 0, so this calls
            // newSchema with a null extension schema, and newSchema throws
            // UnsupportedOperationException.
            return allowsExtensions(info) ? FieldLayoutSchema.newSchema(cls, info, NewInstanceSchema.lite(), ListFieldSchema.lite(), UnknownFieldSchemas.lite(), ExtensionSchemas.lite(), MapFieldSchema.lite()) : FieldLayoutSchema.newSchema(cls, info, NewInstanceSchema.lite(), ListFieldSchema.lite(), UnknownFieldSchemas.lite(), null, MapFieldSchema.lite());
        }

        // Non-lite classes get the full() schemas, and the new-instance, list, map and extension
        // ones are null.
        return allowsExtensions(info) ? FieldLayoutSchema.newSchema(cls, info, NewInstanceSchema.full(), ListFieldSchema.full(), UnknownFieldSchemas.full(), ExtensionSchemas.full(), MapFieldSchema.full()) : FieldLayoutSchema.newSchema(cls, info, NewInstanceSchema.full(), ListFieldSchema.full(), UnknownFieldSchemas.fullWithoutExtensions(), null, MapFieldSchema.full());
    }
}
