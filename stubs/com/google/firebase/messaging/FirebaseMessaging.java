// Stand-in for Firebase Messaging: hands out this install's push token.
package com.google.firebase.messaging;

import android.content.SharedPreferences;

import com.galnerex.casino.android.BaseApplication;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseMessaging {
    public static C3.c_2 k;
    private static FirebaseMessaging instance;
    public final Executor f = Executors.newSingleThreadExecutor();

    public static synchronized FirebaseMessaging getInstance(d3.g_2 app) {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The install's token, made once and kept. */
    public String blockingGetToken() {
        SharedPreferences prefs = BaseApplication.instance.getSharedPreferences("push_stand_in", 0);
        String token = prefs.getString("token", null);
        if (token == null) {
            // This is a random local value, not an FCM registration token, which Firebase fetches
            // from its server.
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).commit();
        }
        return token;
    }
}
