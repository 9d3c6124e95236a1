// Stand-in for Play app-update AppUpdateManagerFactory.
package a;

import android.content.Context;

import util.UpdateManager;

public final class a_2 {
    private a_2() {
    }

    public static UpdateManager b(Context context) {
        return new UpdateManager();
    }
}
