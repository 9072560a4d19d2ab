/*
 * Holds one public, mutable Cursor reference that callers set and read directly; both constructors
 * leave it null.
 */
package dynamite.loader;

import android.database.Cursor;

public final class CursorHolder {

    public Cursor cursor;

    public CursorHolder() {
    }

    public CursorHolder(DynamiteUtil dynamiteUtil) {
    }
}
