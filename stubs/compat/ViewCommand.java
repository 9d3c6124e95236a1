// Stand-in for AndroidX AccessibilityViewCommand.
package compat;

import android.view.View;

public interface ViewCommand {
    boolean getBehavior(View view);
}
