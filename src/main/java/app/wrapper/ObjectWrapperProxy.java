/*
 * Wraps a remote IBinder as an ObjectWrapper under the Stub's descriptor, adding no methods.
 */
package app.wrapper;

import android.os.IBinder;

public final class ObjectWrapperProxy extends com.google.android.gms.internal.common.zza implements ObjectWrapper {

    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }

}
