package prefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date helpers: the tables store times as yyyyMMddHHmmss text. */
public final class AppPrefs {
    private static final String STORED = "yyyyMMddHHmmss";

    private AppPrefs() {
    }

    public static String now() {
        return formatDateTime(System.currentTimeMillis());
    }

    public static String formatDateTime(long millis) {
        return new SimpleDateFormat(STORED, Locale.US).format(new Date(millis));
    }

    /** Shows a stored time in the given pattern; text that is not a stored time gives "". */
    public static String formatDate(String stored, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new SimpleDateFormat(STORED, Locale.US).parse(stored));
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }
}
