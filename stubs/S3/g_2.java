// Stand-in for Kotlin's Intrinsics.
package S3;

public final class g_2 {
    private g_2() {
    }

    /** checkNotNullParameter: throws when value is null. */
    public static void e(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
