// Stand-in for a Play services precondition helper.
package Y1;

public final class w_2 {
    private w_2() {
    }

    /** checkNotNull. */
    public static Object g(Object value) {
        if (value == null) throw new NullPointerException();
        return value;
    }
}
