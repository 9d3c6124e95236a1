// Stand-in for AndroidX SupportMenu (the AppCompat menu type).
package l;

import android.view.Menu;

public interface k_2 extends Menu {
}
