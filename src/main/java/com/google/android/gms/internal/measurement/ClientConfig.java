/*
 * Message holding one client configuration: scalar fields, strings and five repeated lists, with
 * presence bits for the timestamp and version. Static helpers change a given instance's lists,
 * first copying a shared or unmodifiable list. dynamicMethod answers the message runtime's
 * numbered requests, such as creating instances and builders or returning the single shared
 * default.
 */
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class ClientConfig extends ProtoMessage implements ProtoMessageOrBuilder {
    /**
     * Shared default instance returned by getDefaultInstance, getInstance and dynamicMethod, and
     * the starting point for newBuilder.
     */
    private static final ClientConfig DEFAULT_INSTANCE = new ClientConfig();
    /**
     * Presence bits: 0x1 marks timestamp as set and 0x2 marks version as set.
     */
    private int bitField;
    private long timestamp;
    private String appId;
    private ProtoList entries;
    private ProtoList items;
    private ProtoList rules;
    private String label;
    private ProtoList settings;
    private ProtoList params;
    private boolean enabled;
    private int flags;
    private String source;
    private String region;
    private String version;

    /**
     * Strings start empty and lists start as the empty protobuf list, so the getters of a new
     * instance return empty values, not null.
     */
    public ClientConfig() {
        this.appId = "";
        this.entries = emptyProtobufList();
        this.items = emptyProtobufList();
        this.rules = emptyProtobufList();
        this.label = "";
        this.settings = emptyProtobufList();
        this.params = emptyProtobufList();
        this.source = "";
        this.region = "";
        this.version = "";
    }

    static {
        registerDefaultInstance(ClientConfig.class, DEFAULT_INSTANCE);
    }

    public static void clearRules(final ClientConfig config) {
        config.rules = emptyProtobufList();
    }

    public final List getParams() {
        return this.params;
    }

    public final String getVersion() {
        return this.version;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public static void setItem(final ClientConfig config, final int index, final ConfigItem value) {
        // Throws NullPointerException for a null value before the list is touched.
        value.getClass();
        // Copy-on-write: an unmodifiable list is replaced by a mutable copy before set. The index
        // must still be below the current size, because set only replaces an existing element.
        if (!config.items.isModifiable()) {
            config.items = mutableCopy(config.items);
        }
        config.items.set(index, value);
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final String getAppId() {
        return this.appId;
    }

    public final boolean hasVersion() {
        return (this.bitField & 0x2) != 0x0;
    }

    public final List getEntries() {
        return this.entries;
    }

    public final List getSettings() {
        return this.settings;
    }

    public final List getRules() {
        return this.rules;
    }

    public final ConfigItem getItem(final int n) {
        return (ConfigItem) this.items.get(n);
    }

    public final int getSettingCount() {
        return this.settings.size();
    }

    /**
     * The cast holds because dynamicMethod answers the builder request with an ItemBuilder.
     */
    public static ItemBuilder newBuilder() {
        return (ItemBuilder)ClientConfig.DEFAULT_INSTANCE.createBuilder();
    }

    public final String getSource() {
        return this.source;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final String getRegion() {
        return this.region;
    }

    @Override
    public final Object dynamicMethod(final int index, final Object o, final Object o2) {
        // Request numbers map as follows: 1 gives byte 1, 2 gives null, 3 gives the message info,
        // 4 a new instance, 5 a new builder and 6 the default instance. Any other number gives
        // null.
        switch (index - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(ClientConfig.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", ConfigEntry.class, "", ConfigItem.class, "", ConfigRule.class, "", "", "", ConfigSetting.class, "", ConfigParam.class, "", "", "" });
            case 3:
                return new ClientConfig();
            case 4:
                return new ItemBuilder(null);
            case 5:
                return ClientConfig.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ClientConfig getDefaultInstance() {
        return ClientConfig.DEFAULT_INSTANCE;
    }

    public static ClientConfig getInstance() {
        return ClientConfig.DEFAULT_INSTANCE;
    }

    public final boolean hasTimestamp() {
        return (this.bitField & 0x1) != 0x0;
    }
}
