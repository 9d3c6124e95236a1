// Stand-in for Kotlin's Function1.
package R3;

public interface l_2 {
    /** invoke. */
    Object h(Object value);
}
