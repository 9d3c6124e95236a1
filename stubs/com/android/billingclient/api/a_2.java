// Stand-in for outlined Android API calls (notification channel setup).
package com.android.billingclient.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;

public final class a_2 {
    private a_2() {
    }

    /** The outlined API level check; channels exist on every supported level. */
    public static void n() {
    }

    /** The app's notification channel. */
    public static NotificationChannel c() {
        return new NotificationChannel("Game Predictor", "Game Predictor", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void o(NotificationChannel channel) {
        channel.setDescription("Game Predictor");
    }

    /** The push notifications' channel: the app's channel. */
    public static NotificationChannel x() {
        return c();
    }

    public static void y(NotificationChannel channel) {
        o(channel);
    }

    public static void z(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void A(NotificationChannel channel) {
        channel.setLightColor(Color.RED);
    }

    public static void B(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void C(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }
}
