// Stand-in for outlined Android API calls (notification channel setup).
package com.android.billingclient.api;

import android.app.NotificationChannel;
import android.app.NotificationManager;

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
}
