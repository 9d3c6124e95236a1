// Stand-in for kotlinx-coroutines' null surrogate.
package flowinternal;

public final class NullMarker {
    public static final Object NULL = new Object();

    private NullMarker() {
    }
}
