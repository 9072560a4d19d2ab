package com.google.android.gms.internal.measurement;

import java.util.List;

public final class Du6dcu6eeV_2 extends ProtoMessage implements ProtoMessageOrBuilder {
    private static final Du6dcu6eeV_2 zza;
    private long zzg;
    private ProtoList zzj;
    private String zze;
    private int zzd;
    private float zzh;
    private double zzi;
    private String zzf;

    public static void P4ѻS(Du6dcu6eeV_2 metricRecord, Du6dcu6eeV_2 metricRecord2) {
        metricRecord2.getClass();
        metricRecord.PγѼc9ۜ();
        metricRecord.zzj.add(metricRecord2);
    }

    public static void V9jDµ(Du6dcu6eeV_2 metricRecord) {
        metricRecord.zzj = ProtoMessage.emptyProtobufList();
    }

    public static void dy9ER(Du6dcu6eeV_2 metricRecord, Iterable iterable) {
        metricRecord.PγѼc9ۜ();
        pu6fbu6daE.t0۬ڲڲC(iterable, metricRecord.zzj);
    }

    public static void i۬lѹ(Du6dcu6eeV_2 metricRecord) {
        metricRecord.zzd &= -17;
        metricRecord.zzi = 0.0;
    }

    public static void gPj۪fۭ(Du6dcu6eeV_2 metricRecord, String str) {
        str.getClass();
        metricRecord.zzd |= 2;
        metricRecord.zzf = str;
    }

    public static void E۟_ۯ(Du6dcu6eeV_2 metricRecord) {
        metricRecord.zzd &= -5;
        metricRecord.zzg = 0L;
    }

    public static g4bh_2 ەҔE() {
        return (g4bh_2) zza.createBuilder();
    }

    public static Du6dcu6eeV_2 dxQҕѺ() {
        return zza;
    }

    public static void LxMۗ00(Du6dcu6eeV_2 metricRecord, double d) {
        metricRecord.zzd |= 0x10;
        metricRecord.zzi = d;
    }

    public static void pۻڰۙۮ(Du6dcu6eeV_2 metricRecord) {
        metricRecord.zzd &= -3;
        metricRecord.zzf = zza.zzf;
    }

    public static void ۻۛۛjX(Du6dcu6eeV_2 metricRecord, String str) {
        str.getClass();
        metricRecord.zzd |= 1;
        metricRecord.zze = str;
    }

    public final void PγѼc9ۜ() {
        if (!this.zzj.isModifiable()) {
            this.zzj = ProtoMessage.mutableCopy(this.zzj);
        }
    }

    public static void ѻR0LH(Du6dcu6eeV_2 metricRecord, long j) {
        metricRecord.zzd |= 4;
        metricRecord.zzg = j;
    }

    @Override
    public final Object dynamicMethod(int n, Object object, Object object2) {
        switch (n) {
            case 1: {
                return (byte) 1;
            }
            case 3: {
                Object[] objectArray = new Object[8];
                objectArray[0] = "";
                objectArray[1] = "";
                objectArray[2] = "";
                objectArray[3] = "";
                objectArray[4] = "";
                objectArray[5] = "";
                objectArray[6] = "";
                objectArray[7] = Du6dcu6eeV_2.class;
                return ProtoMessage.newMessageInfo(zza, "", objectArray);
            }
            case 4: {
                return new Du6dcu6eeV_2();
            }
            case 5: {
                return new g4bh_2(null);
            }
            case 6: {
                return zza;
            }
        }
        return null;
    }

    public final double ۥlLѸ() {
        return this.zzi;
    }

    public final float Cڱ5ۮە() {
        return this.zzh;
    }

    public final boolean Ѻۻۭxѹ() {
        if ((this.zzd & 0x10) == 0) return false;
        return true;
    }

    public final List ڱ۪d() {
        return this.zzj;
    }

    public final boolean JγJۦ() {
        if ((this.zzd & 2) == 0) return false;
        return true;
    }

    public final long Bµzۯ() {
        return this.zzg;
    }

    public final String Pѹѻf۫() {
        return this.zze;
    }

    public final String bڭѼ() {
        return this.zzf;
    }

    public final boolean oQۥҔ() {
        if ((this.zzd & 1) == 0) return false;
        return true;
    }

    public final int ڭڲY() {
        return this.zzj.size();
    }

    public final boolean KҖ$B() {
        if ((this.zzd & 4) == 0) return false;
        return true;
    }

    public final boolean AVY_() {
        if ((this.zzd & 8) == 0) return false;
        return true;
    }

    static {
        Du6dcu6eeV_2 metricRecord;
        zza = metricRecord = new Du6dcu6eeV_2();
        ProtoMessage.registerDefaultInstance(Du6dcu6eeV_2.class, metricRecord);
    }

    public Du6dcu6eeV_2() {
        this.zze = "";
        this.zzf = "";
        this.zzj = ProtoMessage.emptyProtobufList();
    }
}
