package com.google.android.gms.internal.measurement;

import java.lang.reflect.InvocationTargetException;

public final class Ju6b2u6afjf implements JpJ {
    public static final RVN3 βQۘۯºۻ = new Zi$Bu6ea();
    public final RVN3 δۡ5Bۯ;

    public Ju6b2u6afjf() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        RVN3[] factories = new RVN3[2];
        factories[0] = u496iu3b2u3b3u6e4.ڰ2Js();
        RVN3 descriptorFactory;
        // Falls back to the static default when the full protobuf runtime is absent.
        try {
            descriptorFactory = (RVN3) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance").invoke(null);
        } catch (Exception unused) {
            descriptorFactory = βQۘۯºۻ;
        }
        factories[1] = descriptorFactory;
        RVN3 combined = new u6b1fPs(factories);
        byte[] bytes = u6afu493_u6d6C.ºqqo;
        this.δۡ5Bۯ = combined;
    }

    public static boolean βQۘۯºۻ(oGqu6ee info) {
        return info.zzc() == 1;
    }

    @Override
    public final Schema δۡ5Bۯ(Class cls) {
        u47aQ0ku3b3.ºqqo(cls);
        oGqu6ee info = this.δۡ5Bۯ.δۡ5Bۯ(cls);
        if (info.zzb()) {
            if (ProtoMessage.class.isAssignableFrom(cls)) {
                return MessageSchema.create(u47aQ0ku3b3.δۡ5Bۯ(), u6b1Zu6afuba.βQۘۯºۻ(), info.zza());
            }
            return MessageSchema.create(u47aQ0ku3b3.V9jDµ(), u6b1Zu6afuba.δۡ5Bۯ(), info.zza());
        }

        if (ProtoMessage.class.isAssignableFrom(cls)) {
            return βQۘۯºۻ(info) ? rRcTu6d6.ۥlLѸ(cls, info, gu6fahc.βQۘۯºۻ(), ZTu478u6b2zu493.ºqqo(), u47aQ0ku3b3.δۡ5Bۯ(), u6b1Zu6afuba.βQۘۯºۻ(), ub59u6e8xu478.βQۘۯºۻ()) : rRcTu6d6.ۥlLѸ(cls, info, gu6fahc.βQۘۯºۻ(), ZTu478u6b2zu493.ºqqo(), u47aQ0ku3b3.δۡ5Bۯ(), null, ub59u6e8xu478.βQۘۯºۻ());
        }

        return βQۘۯºۻ(info) ? rRcTu6d6.ۥlLѸ(cls, info, gu6fahc.δۡ5Bۯ(), ZTu478u6b2zu493.ڰ2Js(), u47aQ0ku3b3.V9jDµ(), u6b1Zu6afuba.δۡ5Bۯ(), ub59u6e8xu478.δۡ5Bۯ()) : rRcTu6d6.ۥlLѸ(cls, info, gu6fahc.δۡ5Bۯ(), ZTu478u6b2zu493.ڰ2Js(), u47aQ0ku3b3.Ѻۻۭxѹ(), null, ub59u6e8xu478.δۡ5Bۯ());
    }
}
