/*
 * Holds a single public Cursor field, which both constructors leave null.
 */
package app.dynamite;

import android.database.Cursor;

import logging.AdLog;

public final class CursorHolder {
    public Cursor cursor;

    public CursorHolder() {
    }

    public CursorHolder(AdLog adLog) {
        this();
    }
}
