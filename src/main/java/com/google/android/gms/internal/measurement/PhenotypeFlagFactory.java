package com.google.android.gms.internal.measurement;

/** The factory a Phenotype flag comes from; the files use it only by type. */
public final class PhenotypeFlagFactory {
}
