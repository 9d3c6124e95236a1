// Stand-in for AndroidX ContextCompat.checkSelfPermission.
package E;

import android.content.Context;
import android.os.Process;

public final class f_2 {
    private f_2() {
    }

    /** checkSelfPermission: PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int a(Context context, String permission) {
        // Has no null check: ContextCompat.checkSelfPermission throws for a null permission, while
        // this passes it straight to Context.checkPermission.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
