/*
 * ContentChangeObserver invokes onContentChanged once for each change notification it receives.
 */
package com.google.android.gms.internal.measurement;

/** Told when the content it watches changes. */
public interface ContentChangeListener {
    void onContentChanged();
}
