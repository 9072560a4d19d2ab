/*
 * Adapts Android's ContentObserver to ContentChangeListener: each onChange, whatever its
 * selfChange value, becomes one onContentChanged call. The superclass receives null rather than
 * the handler argument.
 */
package com.google.android.gms.internal.measurement;

import android.database.ContentObserver;
import android.os.Handler;

public final class ContentChangeObserver extends ContentObserver {
    public final ContentChangeListener listener;

    public ContentChangeObserver(ContentChangeListener listener, Handler handler) {
        super(null);
        this.listener = listener;
    }

    @Override
    public final void onChange(boolean selfChange) {
        this.listener.onContentChanged();
    }
}
