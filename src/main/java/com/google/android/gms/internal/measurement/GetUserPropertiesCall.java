/*
 * Packages one getUserProperties request as a ServiceCall. execute forwards origin, name,
 * includeInternal and callback to the client's MeasurementService. onFailure answers the same
 * callback with null, so the caller hears back on either path.
 */
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

public final class GetUserPropertiesCall extends ServiceCall {
    public final BundleCallback callback;
    public final boolean includeInternal;
    public final String name;
    public final String origin;
    public final MeasurementClient client;

    public GetUserPropertiesCall(MeasurementClient client, String origin, String name, boolean includeInternal, BundleCallback callback) {
        super(client, true);
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.includeInternal = includeInternal;
        this.callback = callback;
    }

    @Override
    public final void onFailure() {
        this.callback.onResult(null);
    }

    @Override
    public final void execute() throws RemoteException {
        // Preconditions.checkNotNull throws NullPointerException when the client holds no service,
        // before any remote call is made.
        Preconditions.checkNotNull(MeasurementClient.getService(this.client)).getUserProperties(this.origin, this.name, this.includeInternal, this.callback);
    }
}
