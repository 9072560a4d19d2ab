package com.google.android.gms.internal.measurement;

public final class ListMessage extends ProtoMessage implements ProtoMessageOrBuilder {
    private static final ListMessage zza = new ListMessage();
    private int zzd;
    private boolean zzg;
    private String zze = "";
    private ProtoList zzf = ProtoMessage.emptyProtobufList();

    public final String getText() {
        return this.zze;
    }

    public static ListMessage getDefaultInstance() {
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
                return ProtoMessage.newMessageInfo(zza, "", new Object[]{"", "", "", ListMessageItem.class, ""});
            case 3:
                return new ListMessage();
            case 4:
                return new ListMessageBuilder(null);
            case 5:
                return zza;
        }
    }

    static {
        ProtoMessage.registerDefaultInstance(ListMessage.class, zza);
    }
}
