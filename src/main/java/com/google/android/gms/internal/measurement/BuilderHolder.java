/*
 * A builder seeded with the shared default AppIdValue.
 */
package com.google.android.gms.internal.measurement;

/** Builder of AppIdValue. */
public final class BuilderHolder extends ProtoBuilderBase {
    public BuilderHolder() {
        super(AppIdValue.getDefaultInstance());
    }
}
