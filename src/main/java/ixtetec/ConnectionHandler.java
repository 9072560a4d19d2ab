/*
 * Binds to the service named by a ConnectionKey through the stored context. bindService always
 * uses the executor built from the constructor's looper, while bindServiceWithExecutor uses the
 * one the caller passes. ServiceConnection callbacks therefore run on that looper's thread or on
 * the caller's executor.
 */
package ixtetec;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Looper;

import com.google.android.gms.common.util.concurrent.HandlerExecutor;

import java.util.concurrent.Executor;

/**
 * The ConnectionManager getInstance creates: it binds through the application context, and
 * connection callbacks arrive on the looper it was given unless an executor is named.
 */
public final class ConnectionHandler extends ConnectionManager {
    public final Context context;
    public final Executor executor;

    public ConnectionHandler(Context context, Looper looper) {
        this.context = context;
        // HandlerExecutor posts each task to a Handler on this looper.
        this.executor = new HandlerExecutor(looper);
    }

    @Override
    public final void bindService(ConnectionKey connectionKey, ServiceConnection serviceConnection, String str) {
        bindServiceWithExecutor(connectionKey, serviceConnection, str, executor);
    }

    @Override
    public final boolean bindServiceWithExecutor(ConnectionKey connectionKey, ServiceConnection serviceConnection, String str, Executor executor) {
        // The intent names its component explicitly from the key's package and class and carries
        // the key's bind flags. The executor overload of Context.bindService needs API 29 or
        // later.
        return context.bindService(new Intent().setComponent(new ComponentName(connectionKey.packageName, connectionKey.className)), connectionKey.bindFlags, executor, serviceConnection);
    }
}
