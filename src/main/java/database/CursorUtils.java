/*
 * Looks each column up by name on every call, so callers need not know the column order.
 */
package database;

import android.database.Cursor;

/** Reads typed columns by name. */
public final class CursorUtils {
    private CursorUtils() {
    }

    /** The column's value, or null when the column is missing or holds null. */
    public static Long getLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getLong(index);
    }
}
