// Stand-in for AndroidX Navigation's NavDeepLink.
package u0;

import java.util.Collection;

public interface s_2 {
    /** getArgumentsNames. */
    Collection<String> b();
}
