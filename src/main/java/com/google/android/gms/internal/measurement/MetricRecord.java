package com.google.android.gms.internal.measurement;

import java.util.List;

public final class MetricRecord extends ProtoMessage implements ProtoMessageOrBuilder {
    private static final MetricRecord zza;
    private long zzg;
    private ProtoList zzj;
    private String zze;
    private int zzd;
    private float zzh;
    private double zzi;
    private String zzf;

    public static void addChild(MetricRecord metricRecord, MetricRecord metricRecord2) {
        metricRecord2.getClass();
        metricRecord.ensureChildrenIsMutable();
        metricRecord.zzj.add(metricRecord2);
    }

    public static void clearChildren(MetricRecord metricRecord) {
        metricRecord.zzj = ProtoMessage.emptyProtobufList();
    }

    public static void addAllChildren(MetricRecord metricRecord, Iterable iterable) {
        metricRecord.ensureChildrenIsMutable();
        ProtoLists.addAll(iterable, metricRecord.zzj);
    }

    public static void clearDoubleValue(MetricRecord metricRecord) {
        metricRecord.zzd &= -17;
        metricRecord.zzi = 0.0;
    }

    public static void setStringValue(MetricRecord metricRecord, String str) {
        str.getClass();
        metricRecord.zzd |= 2;
        metricRecord.zzf = str;
    }

    public static void clearLongValue(MetricRecord metricRecord) {
        metricRecord.zzd &= -5;
        metricRecord.zzg = 0L;
    }

    public static MetricRecordBuilder newBuilder() {
        return (MetricRecordBuilder) zza.createBuilder();
    }

    public static MetricRecord getDefaultInstance() {
        return zza;
    }

    public static void setDoubleValue(MetricRecord metricRecord, double d) {
        metricRecord.zzd |= 0x10;
        metricRecord.zzi = d;
    }

    public static void clearStringValue(MetricRecord metricRecord) {
        metricRecord.zzd &= -3;
        metricRecord.zzf = zza.zzf;
    }

    public static void setName(MetricRecord metricRecord, String str) {
        str.getClass();
        metricRecord.zzd |= 1;
        metricRecord.zze = str;
    }

    public final void ensureChildrenIsMutable() {
        if (!this.zzj.isModifiable()) {
            this.zzj = ProtoMessage.mutableCopy(this.zzj);
        }
    }

    public static void setLongValue(MetricRecord metricRecord, long j) {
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
                objectArray[7] = MetricRecord.class;
                return ProtoMessage.newMessageInfo(zza, "", objectArray);
            }
            case 4: {
                return new MetricRecord();
            }
            case 5: {
                return new MetricRecordBuilder(null);
            }
            case 6: {
                return zza;
            }
        }
        return null;
    }

    public final double getDoubleValue() {
        return this.zzi;
    }

    public final float getFloatValue() {
        return this.zzh;
    }

    public final boolean hasDoubleValue() {
        if ((this.zzd & 0x10) == 0) return false;
        return true;
    }

    public final List getChildren() {
        return this.zzj;
    }

    public final boolean hasStringValue() {
        if ((this.zzd & 2) == 0) return false;
        return true;
    }

    public final long getLongValue() {
        return this.zzg;
    }

    public final String getName() {
        return this.zze;
    }

    public final String getStringValue() {
        return this.zzf;
    }

    public final boolean hasName() {
        if ((this.zzd & 1) == 0) return false;
        return true;
    }

    public final int getChildCount() {
        return this.zzj.size();
    }

    public final boolean hasLongValue() {
        if ((this.zzd & 4) == 0) return false;
        return true;
    }

    public final boolean hasFloatValue() {
        if ((this.zzd & 8) == 0) return false;
        return true;
    }

    static {
        MetricRecord metricRecord;
        zza = metricRecord = new MetricRecord();
        ProtoMessage.registerDefaultInstance(MetricRecord.class, metricRecord);
    }

    public MetricRecord() {
        this.zze = "";
        this.zzf = "";
        this.zzj = ProtoMessage.emptyProtobufList();
    }
}
