// Stand-in for AndroidX TraceCompat.
package trace;

import java.lang.reflect.Method;

public final class TraceSupport {
    public static Method traceMethod;
}
