/*
 * Reads and writes the default shared preferences, and converts between epoch milliseconds and the
 * yyyyMMddHHmmss text the tables store. Every call builds its own SimpleDateFormat, so no
 * formatter is ever shared between calls or threads. Stored text is always read and written with
 * Locale.US, so its digits stay ASCII; only formatDate's output pattern uses the device locale,
 * for display.
 */
package prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.galnerex.casino.android.BaseApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Small preferences, and date helpers: the tables store times as yyyyMMddHHmmss text. */
public final class AppPrefs {
    private static final String STORED = "yyyyMMddHHmmss";

    private AppPrefs() {
    }

    static SharedPreferences prefs() {
        // Depends on BaseApplication.instance, so these helpers are usable only once the
        // application object has been created.
        return PreferenceManager.getDefaultSharedPreferences(BaseApplication.instance);
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        // apply() commits in the background, while reads made right after already see the new
        // value.
        prefs().edit().putString(key, value).apply();
    }

    /** A setting of the preference screen. */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    /** When the app was last installed or updated, as stored time. */
    public static String getLastUpdateDate() {
        try {
            return formatDateTime(BaseApplication.instance.getPackageManager()
                    .getPackageInfo(BaseApplication.instance.getPackageName(), 0).lastUpdateTime);
        } catch (Exception e) {
            // Any lookup failure gives the current time instead, so callers always get
            // stored-format text.
            return now();
        }
    }

    /** A stored local time in milliseconds; text that is not a stored time gives 0. */
    public static long toMillis(String stored) {
        try {
            // Parsed in the device's default zone; a null argument raises NullPointerException,
            // which is caught like bad text and gives 0.
            return new SimpleDateFormat(STORED, Locale.US).parse(stored).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** The server's UTC time as stored time in the given zone. */
    public static String convertTimeZone(String utc, String zoneId) throws ParseException {
        SimpleDateFormat in = new SimpleDateFormat(STORED, Locale.US);
        // The input is read as UTC and re-formatted in zoneId; an unknown zone id falls back to
        // GMT, as TimeZone.getTimeZone does.
        in.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat out = new SimpleDateFormat(STORED, Locale.US);
        out.setTimeZone(TimeZone.getTimeZone(zoneId));
        // Text that cannot be parsed throws ParseException to the caller, unlike toMillis and
        // formatDate, which catch it.
        return out.format(in.parse(utc));
    }

    public static String now() {
        return formatDateTime(System.currentTimeMillis());
    }

    public static String formatDateTime(long millis) {
        // Formats in the default zone and keeps only whole seconds, so
        // toMillis(formatDateTime(61500)) gives 61000, except inside an ambiguous daylight-saving
        // hour.
        return new SimpleDateFormat(STORED, Locale.US).format(new Date(millis));
    }

    /** Shows a stored time in the given pattern; text that is not a stored time gives "". */
    public static String formatDate(String stored, String pattern) {
        try {
            // The stored text is read with Locale.US, but the result is shown in the default
            // locale, so month or day names in pattern come out localized.
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new SimpleDateFormat(STORED, Locale.US).parse(stored));
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }
}
