package com.google.android.gms.internal.measurement;

/** The item type of ListMessage's repeated field; the files use it only by type. */
public final class ListMessageItem {
}
