package com.google.android.gms.internal.measurement;

public final class Pju6ecmu47a_2 extends ProtoMessage implements ProtoMessageOrBuilder {
    private static final Pju6ecmu47a_2 zza = new Pju6ecmu47a_2();
    private int zzd;
    private boolean zzg;
    private String zze = "";
    private ProtoList zzf = ProtoMessage.emptyProtobufList();

    public final String Cڱ5ۮە() {
        return this.zze;
    }

    public static Pju6ecmu47a_2 ۥlLѸ() {
        return zza;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return ProtoMessage.newMessageInfo(zza, "", new Object[]{"", "", "", xocsu494_2.class, ""});
            case 3:
                return new Pju6ecmu47a_2();
            case 4:
                return new PRY0_2(null);
            case 5:
                return zza;
        }
    }

    static {
        ProtoMessage.registerDefaultInstance(Pju6ecmu47a_2.class, zza);
    }
}
