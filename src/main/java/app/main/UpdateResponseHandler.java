/*
 * Reacts to two replies for the main activity. A positive JSON resultCode opens popupUrl in the
 * web dialog and, one second later, posts a TaskRunner of kind 0 that loads homeUrl into the
 * prediction web view. The c callback takes an update-info result and, for availability 2 or 3,
 * launches its pending intent once through the activity's launcher.
 */
package app.main;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.os.Handler;
import android.widget.Toast;

import app.compat.JsonCallback;

import com.galnerex.belsator.predictor2.MainActivity;

import d.h;

import org.json.JSONObject;

public final class UpdateResponseHandler implements t2.e_2, JsonCallback {

    public final MainActivity activity;

    public UpdateResponseHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override // app.compat.JsonCallback
    public final void onResponse(JSONObject response) {
        MainActivity mainActivity = this.activity;
        try {
            int resultCode = response.getInt("resultCode");
            if (resultCode > 0) {
                // Both fields are read before anything changes, so a missing homeUrl throws here
                // and no dialog is shown.
                String popupUrl = response.getString("popupUrl");
                String homeUrl = response.getString("homeUrl");
                mainActivity.dialogUrl = popupUrl;
                mainActivity.showWebDialog();
                // The Handler is bound to the calling thread's Looper, so the delayed load runs on
                // that thread.
                new Handler().postDelayed(new TaskRunner(this, 0, homeUrl), 1000L);
                return;
            }
            // Only -1000 produces a message; other non-positive codes are ignored.
            if (resultCode == -1000) {
                mainActivity.showMessageDialog(response.getString("resultMessage"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void c(Object result) {
        V2.a_2 updateInfo = (V2.a_2) result;
        MainActivity mainActivity = this.activity;
        int availability = updateInfo.a;
        if (availability == 2 || availability == 3) {
            try {
                d.e_2 launcher = mainActivity.activityLauncher;
                // flags is 3, both bits set, so the check below appends nothing and does not
                // throw.
                byte flags = (byte) ((byte) 1 | 2);
                if (flags != 3) {
                    StringBuilder builder = new StringBuilder();
                    if ((flags & 1) == 0) {
                        builder.append(" appUpdateType");
                    }
                    if ((flags & 2) == 0) {
                        builder.append(" allowAssetPackDeletion");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
                }
                // With no launcher, nothing is started and no error is reported.
                if (launcher != null) {
                    PendingIntent pendingIntent = updateInfo.b;
                    // The update flow is started only once per update info
                    if (pendingIntent != null && !updateInfo.c) {
                        updateInfo.c = true;
                        IntentSender intentSender = pendingIntent.getIntentSender();
                        launcher.a(new h(intentSender, null, 0, 0));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Errors are shown as a short toast (duration 0) with the exception's message.
                Toast.makeText(mainActivity, e.getLocalizedMessage(), 0).show();
            }
        }
    }

    @Override // app.compat.JsonCallback
    public final void onFinish() {
    }
}
