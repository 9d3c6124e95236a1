/*
 * Static helpers that join three strings, either into a StringBuilder open for more appends or
 * straight into a String; a null piece appends as "null".
 */
package format;

/** Joins text pieces. */
public final class HtmlFormatter {
    private HtmlFormatter() {
    }

    /** A builder that starts with the three pieces, for more to be appended. */
    public static StringBuilder newBuilder(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static String concat(String a, String b, String c) {
        return newBuilder(a, b, c).toString();
    }
}
