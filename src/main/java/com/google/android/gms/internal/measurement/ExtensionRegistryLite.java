package com.google.android.gms.internal.measurement;

/** Used only by type in these copies. */
public final class ExtensionRegistryLite {
}
