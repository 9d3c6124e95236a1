// Stand-in for Play services Preconditions.
package common;

public final class ErrorUtils {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
