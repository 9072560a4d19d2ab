/*
 * A lite message holding a name, a string, long, float and double value, and a list of child
 * records. Each scalar's presence is one bit in bitField: the static set and clear methods change
 * that bit and the field together, and the has methods test it. Children start as a read-only
 * empty list that is copied into a writable one before the first add.
 */
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class MetricRecord extends ProtoMessage implements ProtoMessageOrBuilder {
    private static final MetricRecord DEFAULT_INSTANCE;
    private long longValue;
    private ProtoList children;
    private String name;
    /**
     * Presence bits: name 1, stringValue 2, longValue 4, floatValue 8, doubleValue 0x10 (16).
     */
    private int bitField;
    private float floatValue;
    private double doubleValue;
    private String stringValue;

    public static void addChild(MetricRecord metricRecord, MetricRecord child) {
        // getClass() dereferences child, so a null child throws NullPointerException before the
        // list is touched.
        child.getClass();
        metricRecord.ensureChildrenIsMutable();
        metricRecord.children.add(child);
    }

    public static void clearChildren(MetricRecord metricRecord) {
        // Replaces the list with a new read-only empty one rather than emptying it, so a list
        // returned earlier by getChildren keeps its items.
        metricRecord.children = ProtoMessage.emptyProtobufList();
    }

    public static void addAllChildren(MetricRecord metricRecord, Iterable records) {
        metricRecord.ensureChildrenIsMutable();
        // Items are appended one by one in iteration order, without the null check that addChild
        // makes.
        ProtoLists.addAll(records, metricRecord.children);
    }

    public static void clearDoubleValue(MetricRecord metricRecord) {
        // -17 is ~0x10, so only the double bit is cleared: a bitField of 0x15 becomes 0x05.
        metricRecord.bitField &= -17;
        metricRecord.doubleValue = 0.0;
    }

    public static void setStringValue(MetricRecord metricRecord, String value) {
        value.getClass();
        metricRecord.bitField |= 2;
        metricRecord.stringValue = value;
    }

    public static void clearLongValue(MetricRecord metricRecord) {
        metricRecord.bitField &= -5;
        metricRecord.longValue = 0L;
    }

    public static MetricRecordBuilder newBuilder() {
        return (MetricRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MetricRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setDoubleValue(MetricRecord metricRecord, double value) {
        // Setting 0.0 still sets the bit, so hasDoubleValue is true afterwards; presence is
        // tracked apart from the value.
        metricRecord.bitField |= 0x10;
        metricRecord.doubleValue = value;
    }

    public static void clearStringValue(MetricRecord metricRecord) {
        // -3 is ~2. The value reverts to the default instance's string, which the constructor sets
        // to empty.
        metricRecord.bitField &= -3;
        metricRecord.stringValue = DEFAULT_INSTANCE.stringValue;
    }

    public static void setName(MetricRecord metricRecord, String name) {
        name.getClass();
        // A null name throws NullPointerException at getClass, so the bit is never set for it.
        metricRecord.bitField |= 1;
        metricRecord.name = name;
    }

    public final void ensureChildrenIsMutable() {
        // The constructor and clearChildren install a read-only empty list, so every write path
        // must pass through this step first.
        if (!this.children.isModifiable()) {
            this.children = ProtoMessage.mutableCopy(this.children);
        }
    }

    public static void setLongValue(MetricRecord metricRecord, long value) {
        metricRecord.bitField |= 4;
        metricRecord.longValue = value;
    }

    @Override
    public final Object dynamicMethod(int n, Object object, Object object2) {
        // Unlike ListMessage, the number is used unshifted: 1 gives 1 (initialized), 3 the message
        // info, 4 a new record, 5 a builder and 6 the default instance; 2 and anything else give
        // null.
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
                // newMessageInfo ignores both the blank layout string and this array; only the
                // default instance matters.
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objectArray);
            }
            case 4: {
                return new MetricRecord();
            }
            case 5: {
                return new MetricRecordBuilder(null);
            }
            case 6: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    public final double getDoubleValue() {
        return this.doubleValue;
    }

    public final float getFloatValue() {
        return this.floatValue;
    }

    public final boolean hasDoubleValue() {
        if ((this.bitField & 0x10) == 0) return false;
        return true;
    }

    public final List getChildren() {
        return this.children;
    }

    public final boolean hasStringValue() {
        if ((this.bitField & 2) == 0) return false;
        return true;
    }

    public final long getLongValue() {
        return this.longValue;
    }

    public final String getName() {
        return this.name;
    }

    public final String getStringValue() {
        return this.stringValue;
    }

    public final boolean hasName() {
        if ((this.bitField & 1) == 0) return false;
        return true;
    }

    public final int getChildCount() {
        return this.children.size();
    }

    public final boolean hasLongValue() {
        if ((this.bitField & 4) == 0) return false;
        return true;
    }

    public final boolean hasFloatValue() {
        if ((this.bitField & 8) == 0) return false;
        return true;
    }

    static {
        // Assigned before registering, because the registry is a ConcurrentHashMap and that map
        // rejects a null value.
        DEFAULT_INSTANCE = new MetricRecord();
        ProtoMessage.registerDefaultInstance(MetricRecord.class, DEFAULT_INSTANCE);
    }

    public MetricRecord() {
        // Strings start empty and children start as a read-only list, so a fresh record's getters
        // never return null.
        this.name = "";
        this.stringValue = "";
        this.children = ProtoMessage.emptyProtobufList();
    }
}
