package app.wrapper;

import android.os.IBinder;

public final class ObjectWrapperProxy extends com.google.android.gms.internal.common.u3b4u6e15Bu6ef_2 implements ObjectWrapper {

    /**
     * The descriptor must match the one Stub and asInterface use.
     */
    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }

}
