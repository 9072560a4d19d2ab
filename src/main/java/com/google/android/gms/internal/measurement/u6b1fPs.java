package com.google.android.gms.internal.measurement;

/** Asks its factories in turn for a message type's info. */
public final class u6b1fPs implements RVN3 {
    private final RVN3[] factories;

    public u6b1fPs(RVN3[] factories) {
        this.factories = factories;
    }

    @Override
    public oGqu6ee δۡ5Bۯ(Class cls) {
        for (RVN3 factory : factories) {
            oGqu6ee info = factory.δۡ5Bۯ(cls);
            if (info != null) {
                return info;
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: " + cls.getName());
    }
}
