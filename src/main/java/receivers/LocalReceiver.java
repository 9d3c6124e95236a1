/*
 * A broadcast receiver that, on any intent it receives, asks the MainActivity held as target to
 * refresh the navigation drawer header.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galnerex.belsator.predictor2.MainActivity;

/** The app's local broadcast receivers; kind 3 refreshes the drawer header on "sub_valid_date". */
public final class LocalReceiver extends BroadcastReceiver {
    public final Object target;

    /**
     * target must be a MainActivity; onReceive casts it and throws ClassCastException for anything
     * else.
     */
    public LocalReceiver(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ((MainActivity) target).updateNavHeader();
    }
}
