/*
 * Handles three callbacks for the main activity. onResponse reads a server JSON reply: a positive
 * resultCode stores member_type, then, when a secure_key is present, decrypts data_list, replaces
 * CipherUtils.key and applies the status to the activity; -1000 shows the server message. The menu
 * method routes navigation drawer items to destinations or opens a Facebook page. The result
 * callback refreshes the header on an OK result and otherwise counts cancels in AppPrefs, closing
 * the activity on the second one.
 */
package app.main;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.MenuItem;

import app.casino.ServiceHolder;
import app.compat.JsonCallback;
import app.text.StringUtils;

import com.galnerex.belsator.predictor2.MainActivity;
import com.galnerex.belsator.predictor2.R;
import com.google.android.gms.internal.measurement.g2_2;

import crypto.CipherUtils;

import org.json.JSONObject;

import prefs.AppPrefs;

import navigation.ActionHandler;

public final class MainMenuHandler implements activityresult.MenuListener, JsonCallback, K2.f_2 {

    public final MainActivity activity;

    public MainMenuHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override // app.compat.JsonCallback
    public final void onResponse(JSONObject response) {
        MainActivity mainActivity = this.activity;
        try {
            int resultCode = response.getInt("resultCode");
            // Zero and negative codes skip all setting and key updates; only -1000 shows a dialog,
            // and that branch returns before the header refresh.
            if (resultCode <= 0) {
                if (resultCode == -1000) {
                    mainActivity.showMessageDialog(response.getString("resultMessage"));
                    return;
                }
            } else {
                try {
                    // Saved in its own try so a missing member_type does not stop the key handling
                    // below.
                    ServiceHolder.saveSetting("member_type", response.getString("member_type"));
                } catch (Exception ignored) {
                }
                String secureKey = null;
                try {
                    secureKey = response.getString("secure_key");
                } catch (Exception ignored) {
                }
                // Without a non-empty secure_key the decrypt step is skipped and the current
                // CipherUtils.key stays.
                if (!StringUtils.isEmpty(secureKey)) {
                    try {
                        // The response's secure_key decrypts data_list, and the nested secure_key
                        // is decrypted with that same outer key before it replaces
                        // CipherUtils.key. Any failure here silently skips the status
                        // update.
                        JSONObject data = new JSONObject(CipherUtils.decrypt(response.getString("data_list"), secureKey));
                        CipherUtils.key = CipherUtils.decrypt(data.getString("secure_key"), secureKey);
                        // Runs only after both decrypts succeed, so a failed decrypt leaves both
                        // the status and CipherUtils.key unchanged.
                        MainActivity.applyServerStatus(mainActivity, data);
                    } catch (Exception ignored) {
                    }
                }
            }
        } catch (Exception e) {
            // A missing or non-integer resultCode lands here, and the header is still refreshed
            // below.
            e.printStackTrace();
        }
        mainActivity.updateNavHeader();
    }

    @Override
    public final boolean a(MenuItem item) {
        MainActivity mainActivity = this.activity;
        ActionHandler navController = g2_2.d(mainActivity);
        if (item.getItemId() == R.id.nav_point || item.getItemId() == R.id.nav_setting) {
            navController.navigate(item.getItemId(), null, null);
        } else if (item.getItemId() == R.id.nav_billing) {
            // With no stored email setting, this item opens destination R.id.nav_login instead of its
            // own.
            if (ServiceHolder.getSettingOrDefault("email", null) == null) {
                navController.navigate(R.id.nav_login, null, null);
            } else {
                navController.navigate(R.id.nav_billing, null, null);
            }
        } else if (item.getItemId() == R.id.nav_facebook) {
            PackageManager packageManager = mainActivity.getApplicationContext().getPackageManager();
            String url = "https://www.facebook.com/examplevendor";
            // If the Facebook app is not installed, the lookup throws and the web page URL is
            // kept.
            try {
                // Newer Facebook app versions open pages through the facewebmodal link
                url = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850
                        ? "fb://facewebmodal/f?href=https://www.facebook.com/examplevendor"
                        : "fb://page/examplevendor";
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            mainActivity.startActivity(intent);
        } else if (item.getItemId() == R.id.nav_login) {
            navController.navigate(R.id.nav_login, null, null);
        }
        // Every item, including ones no branch matches, is reported as handled.
        return true;
    }

    @Override
    public final void onRequestPermissionsResult(Object result) {
        // -1 is Activity.RESULT_OK; an accepted result just refreshes the header and leaves the
        // cancel count alone.
        if (((activityresult.ActivityResult) result).resultCode == -1) {
            this.activity.updateNavHeader();
            return;
        }
        MainActivity mainActivity = this.activity;
        // The counter is stored as a string. Example: from the default "0" the first cancel writes
        // "1" and keeps the activity open; the next writes "2", which is above 1, so finish()
        // closes it.
        int intValue = Integer.valueOf(AppPrefs.getString("update_cancel_count", "0")).intValue() + 1;
        AppPrefs.putString("update_cancel_count", Integer.toString(intValue));
        if (intValue > 1) {
            mainActivity.finish();
        }
    }

    @Override // app.compat.JsonCallback
    public final void onFinish() {
    }
}
