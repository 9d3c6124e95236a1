// Stand-in for AndroidX ActivityCompat.requestPermissions.
package D;

import android.app.Activity;

public final class d_2 {
    private d_2() {
    }

    /** requestPermissions: the answer comes to the activity's onRequestPermissionsResult. */
    public static void d(Activity activity, String[] permissions, int requestCode) {
        // Always calls Activity.requestPermissions, an API 23 method. ActivityCompat below API 23
        // instead reports the current grants to onRequestPermissionsResult.
        activity.requestPermissions(permissions, requestCode);
    }
}
