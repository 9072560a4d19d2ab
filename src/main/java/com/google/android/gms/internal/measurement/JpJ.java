package com.google.android.gms.internal.measurement;

/** Makes the schema of a message type. */
public interface JpJ {
    Schema δۡ5Bۯ(Class cls);
}
