/*
 * Text tests that all accept null without throwing.
 */
package app.text;

import java.util.regex.Pattern;

/** Text checks. */
public final class StringUtils {
    private static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");

    private StringUtils() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** Null, empty or only white space. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isValidEmail(String text) {
        // Surrounding spaces are trimmed first, and then the whole text must match.
        return text != null && EMAIL.matcher(text.trim()).matches();
    }
}
