package com.google.android.gms.internal.measurement;

/** Gives the info of the lite messages (ProtoMessage), from their registered default instances. */
public final class u496iu3b2u3b3u6e4 implements RVN3 {
    private static final u496iu3b2u3b3u6e4 INSTANCE = new u496iu3b2u3b3u6e4();

    public static u496iu3b2u3b3u6e4 ڰ2Js() {
        return INSTANCE;
    }

    @Override
    public oGqu6ee δۡ5Bۯ(Class cls) {
        try {
            // A message registers its default instance when its class initializes.
            Class.forName(cls.getName(), true, cls.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        ProtoMessage defaultInstance = ProtoMessage.DEFAULT_INSTANCES.get(cls);
        return defaultInstance == null ? null : (oGqu6ee) defaultInstance.dynamicMethod(3, null, null);
    }
}
