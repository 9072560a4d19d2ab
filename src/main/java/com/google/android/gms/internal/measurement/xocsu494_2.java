package com.google.android.gms.internal.measurement;

/** The item type of Pju6ecmu47a_2's repeated field; the files use it only by type. */
public final class xocsu494_2 {
}
