// Stand-in for AndroidX Navigation UI's AppBarConfiguration.
package Y1;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.HashSet;
import java.util.Set;

public final class l_2 {
    /** Destinations that show the drawer button instead of the up arrow. */
    public final Set<Integer> topLevelDestinations;
    public final DrawerLayout openableLayout;

    /** kind is the shipped build's class-merge selector; it has no effect here. */
    public l_2(HashSet<Integer> topLevelDestinations, int kind, DrawerLayout openableLayout) {
        this.topLevelDestinations = new HashSet<>(topLevelDestinations);
        this.openableLayout = openableLayout;
    }
}
