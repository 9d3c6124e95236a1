// Stand-in for Play app-update AppUpdateInfo.
package V2;

import android.app.PendingIntent;

public class a_2 {
    /** updateAvailability: 1 no update, 2 available, 3 in progress. */
    public final int a;
    public final PendingIntent b;
    public boolean c;

    public a_2(int availability, PendingIntent intent) {
        this.a = availability;
        this.b = intent;
    }
}
