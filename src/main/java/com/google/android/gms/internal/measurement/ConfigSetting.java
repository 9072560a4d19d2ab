package com.google.android.gms.internal.measurement;

/** An item type of ClientConfig's repeated fields; the files use it only by type. */
public final class ConfigSetting {
}
