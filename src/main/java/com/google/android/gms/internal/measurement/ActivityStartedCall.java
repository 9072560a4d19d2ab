/*
 * Reports one activity start to the client's measurement service, passing the wrapped activity and
 * the inherited timestamp.
 */
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.common.internal.Preconditions;

public final class ActivityStartedCall extends ServiceCall {
    public final ActivityReporter reporter;
    public final Activity activity;

    public ActivityStartedCall(ActivityReporter reporter, Activity activity) {
        super(reporter.client, true);
        this.reporter = reporter;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        // checkNotNull throws if getService returns null, so nothing is sent without a service.
        Preconditions.checkNotNull(MeasurementClient.getService(this.reporter.client)).onActivityStarted(ObjectWrapper.wrap(this.activity), timestamp);
    }
}
