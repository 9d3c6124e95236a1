/*
 * Reacts to Firebase push messages by reading an integer "action" field from the message data.
 * Some actions overwrite subscription and purchase validity held in AppConfig, some post a system
 * notification, and several report back to a server. onCreate must run before a message arrives,
 * because the broadcaster it stores is used to announce changed validity under "sub_valid_date".
 * applyServerData is the shared path for actions 301, 111 and 402. sendUserInfo reports only when
 * an email setting exists, and it includes the token that onNewToken saved.
 */
package com.galnerex.casino;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.icu.util.TimeZone;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.android.billingclient.api.a_2;
import com.galnerex.belsator.predictor2.R;
import com.galnerex.casino.android.BaseApplication;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Locale;
import java.util.TreeMap;

import app.belsator.data.DataWrapper;
import app.casino.ServiceHolder;

import app.compat.ApiClient;

import app.main.AppConfig;

import broadcast.LocalBroadcaster;

import collection.DataMap;

import compat.NotificationBuilder;

import app.network.ApiRequest;
import core.PushMessage;
import core.PushNotification;

import handlers.RequestCallbacks;

import prefs.AppPrefs;

import crypto.CipherUtils;

public class CasinoFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Assigned in onCreate and null before then; every handler that broadcasts depends on it.
     */
    public LocalBroadcaster broadcaster;

    /**
     * Static, so it reaches a Context through BaseApplication.instance and needs the application's
     * onCreate to have run. Title and text both pass through NotificationBuilder.limitLength, and
     * tapping the notification opens MainActivity.
     */
    public static void showNotification(String str, String str2) {
        Context context = BaseApplication.instance;
        long currentTimeMillis = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        NotificationBuilder builder = new NotificationBuilder(context, "Game Predictor");
        builder.contentTitle = NotificationBuilder.limitLength(str);
        Notification notification = builder.notification;
        // The timestamp goes on the builder's underlying notification before build, so the built
        // result carries it.
        notification.when = currentTimeMillis;
        builder.contentText = NotificationBuilder.limitLength(str2);
        builder.setAutoCancel(true);
        builder.visibility = 1;
        builder.priority = 0;
        Intent intent = new Intent(context, com.galnerex.belsator.predictor2.MainActivity.class);
        intent.setFlags(603979776);
        builder.contentIntent = PendingIntent.getActivity(context, 0, intent, 67108864);
        Notification builtNotification;
        // The icon differs by platform level. On API 26 and above, vibration is set on the
        // channel, which is created before notify. Below that, defaults and flags are ORed into
        // the built notification instead.
        if (Build.VERSION.SDK_INT >= 26) {
            notification.icon = R.drawable.ic_dialog;
            // Channel settings are applied through platform helper calls on API 26+.
            NotificationChannel channel = a_2.x();
            a_2.y(channel);
            a_2.z(channel);
            a_2.A(channel);
            a_2.B(channel);
            a_2.C(channel);
            channel.setVibrationPattern(new long[]{100, 200, 100, 200});
            notificationManager.createNotificationChannel(channel);
            builtNotification = builder.build();
        } else {
            notification.icon = R.mipmap.ic_launcher_round;
            builtNotification = builder.build();
            builtNotification.defaults |= 3;
            builtNotification.flags |= 16;
        }
        // The id is always 0, so each new notification replaces the one shown before it.
        notificationManager.notify(0, builtNotification);
    }

    @Override
    public final void onMessageReceived(PushMessage message) {
        // A message without an "action" field is ignored entirely.
        String str = (String) ((DataMap) message.getData()).get("action");
        if (str != null) {
            // A non-numeric action makes Integer.valueOf throw NumberFormatException out of this
            // method. Action codes that match no branch below are ignored.
            int iIntValue = Integer.valueOf(str).intValue();
            // Action 100 overwrites the in-app date, clears the subscription date and the key, and
            // blanks both stored html_source settings. It then broadcasts the change and reports
            // back with code 100.
            if (iIntValue == 100) {
                AppConfig.inAppValidDate = "20210101000000";
                AppConfig.subValidDate = null;
                CipherUtils.key = "";
                ServiceHolder.saveSetting("html_source", "");
                ServiceHolder.saveSetting("html_source_version_code", "");
                this.broadcaster.sendBroadcast(new Intent("sub_valid_date"));
                sendUserInfo(100);
                return;
            }
            // Action 301 replaces CipherUtils.key with the "secure_key" field decrypted under the
            // current key. If decryption throws, the key is left as it was and the server data is
            // still applied.
            if (iIntValue == 301) {
                try {
                    CipherUtils.key = CipherUtils.decrypt((String) ((DataMap) message.getData()).get("secure_key"), CipherUtils.key);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                applyServerData(message);
                return;
            }
            if (iIntValue == 111) {
                applyServerData(message);
                return;
            }
            if (iIntValue == 401) {
                // Builds the notification payload lazily from the message bundle. A message
                // without one shows nothing and is still acknowledged.
                Bundle bundle = message.bundle;
                if (message.notification == null && DataWrapper.isNotificationEnabled(bundle)) {
                    message.notification = new PushNotification(new DataWrapper(bundle));
                }
                PushNotification pushNotification = message.notification;
                // The title is captured before the second build attempt, so a notification built
                // only by that attempt would be shown with a null title.
                String title = pushNotification == null ? null : (String) pushNotification.title;
                Bundle bundle2 = message.bundle;
                if (pushNotification == null && DataWrapper.isNotificationEnabled(bundle2)) {
                    message.notification = new PushNotification(new DataWrapper(bundle2));
                }
                if (message.notification != null) {
                    showNotification(title, (String) message.notification.body);
                }
                // The 401 report is sent whether or not a notification was shown.
                sendUserInfo(401);
                return;
            }
            // Action 402 applies the server data, then shows the data fields "title" and "message"
            // directly, without sending a report.
            if (iIntValue == 402) {
                applyServerData(message);
                showNotification((String) ((DataMap) message.getData()).get("title"), (String) ((DataMap) message.getData()).get("message"));
            }
        }
    }

    @Override
    public final void onNewToken(String str) {
        // Stored under "push_token", where sendUserInfo and PointFragment.loadPoints read it back
        // as "pushKey".
        AppPrefs.putString("push_token", str);
    }

    /**
     * Returns without any request when no email has been saved. Otherwise it builds a sorted map
     * of account and device fields and posts it.
     */
    public final void sendUserInfo(int i) {
        String str = null;
        String settingOrDefault = ServiceHolder.getSettingOrDefault("email", null);
        if (settingOrDefault == null) {
            return;
        }
        String string = Settings.Secure.getString(getApplicationContext().getContentResolver(), "android_id");
        String id = TimeZone.getDefault().getID();
        String string2 = Locale.getDefault().toString();
        TreeMap treeMap = new TreeMap();
        treeMap.put("email", settingOrDefault);
        // The action code travels in the "name" field; for example, action 401 sends "401".
        treeMap.put("name", Integer.toString(i));
        treeMap.put("timeZone", id);
        treeMap.put("language", string2);
        treeMap.put("androidId", string);
        treeMap.put("pushKey", AppPrefs.getString("push_token", ""));
        int i2 = 0;
        try {
            // If the package lookup throws, the version code stays 0 and "0" is sent.
            i2 = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception unused) {
        }
        treeMap.put("resultCode", String.valueOf(i2));
        ApiRequest request = ApiClient.instance.newRequest();
        request.callback = new RequestCallbacks(7);
        String packageName = getPackageName();
        // The endpoint is picked by the first substring that matches, tested in the order ".p2",
        // "baccarat", "dragon", "belsator". A package name containing both ".p2" and "baccarat"
        // uses the p2 endpoint. If none matches, str stays null when it is passed to send.
        if (packageName.contains(".p2")) {
            str = "https://www.gamestats.example/predictor/baccarat/p2/mobile6/message";
        } else if (packageName.contains("baccarat")) {
            str = "https://www.gamestats.example/predictor/baccarat/mobile8/message";
        } else if (packageName.contains("dragon")) {
            str = "https://www.gamestats.example/predictor/dragon/mobile3/message";
        } else if (packageName.contains("belsator")) {
            str = "https://www.gamestats.example/predictor/belsator/mobile7/message";
        }
        request.send(str, treeMap);
    }

    /**
     * Derives serverTimeOffset as the server's "current_time", converted to the device zone, minus
     * the current time formatted and parsed back through the same AppPrefs helpers. Both operands
     * therefore share one format's precision; for example, toMillis results of 1005000 and 1000000
     * give 5000. As a side effect, lastCheckTime is set to now.
     */
    public final void applyServerData(PushMessage message) {
        try {
            AppConfig.serverTimeOffset = AppPrefs.toMillis(AppPrefs.convertTimeZone((String) ((DataMap) message.getData()).get("current_time"), TimeZone.getDefault().getID()))
                    - AppPrefs.toMillis(AppPrefs.formatDateTime(AppConfig.lastCheckTime = System.currentTimeMillis()));
            // A blank or missing in-app date keeps the previous value. A blank or missing
            // subscription date clears it, so the two fields are treated differently. An exception
            // anywhere in this block, such as from an unparsable "current_time", skips the
            // assignments after it.
            String str = (String) ((DataMap) message.getData()).get("inapp_valid_date");
            if (str != null && str.trim().length() > 0) {
                AppConfig.inAppValidDate = str;
            }
            String str2 = (String) ((DataMap) message.getData()).get("sub_valid_date");
            if (str2 != null && str2.trim().length() > 0) {
                AppConfig.subValidDate = str2;
            } else {
                AppConfig.subValidDate = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Boolean.valueOf returns false for null or any text other than "true" (case ignored).
            // The catch keeps a failure here from stopping the broadcast.
            AppConfig.timeGap = Boolean.valueOf((String) ((DataMap) message.getData()).get("time_gap"));
        } catch (Exception unused) {
        }
        // Broadcast on every call, even when parsing above failed, so listeners re-read whatever
        // AppConfig now holds.
        this.broadcaster.sendBroadcast(new Intent("sub_valid_date"));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.broadcaster = LocalBroadcaster.getInstance(this);
    }
}
