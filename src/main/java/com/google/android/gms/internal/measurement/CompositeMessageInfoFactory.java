/*
 * Returns the info from the first factory, in array order, that gives a non-null answer, so
 * earlier factories take precedence.
 */
package com.google.android.gms.internal.measurement;

/** Asks its factories in turn for a message type's info. */
public final class CompositeMessageInfoFactory implements MessageInfoFactory {
    private final MessageInfoFactory[] factories;

    public CompositeMessageInfoFactory(MessageInfoFactory[] factories) {
        this.factories = factories;
    }

    @Override
    public MessageInfo messageInfoFor(Class cls) {
        for (MessageInfoFactory factory : factories) {
            MessageInfo info = factory.messageInfoFor(cls);
            if (info != null) {
                return info;
            }
        }
        // Reached when the array is empty or every factory returned null.
        throw new UnsupportedOperationException("No factory is available for message type: " + cls.getName());
    }
}
