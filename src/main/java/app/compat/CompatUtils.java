package app.compat;

import prefs.AppPrefs;

/** Small helpers shared by the screens. */
public final class CompatUtils {
    private CompatUtils() {
    }

    /** A stored time as the screens show it. */
    public static String reformatTimestamp(String stored) {
        return AppPrefs.formatDate(stored, "yyyy-MM-dd HH:mm:ss");
    }
}
