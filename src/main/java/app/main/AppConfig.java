package app.main;

import android.content.Context;
import android.net.ConnectivityManager;

public abstract class AppConfig {

    public static String text = "";

    public static String savedValue = null;

    public static String lastTimestamp = "20210101000000";

    public static long startTime;

    public static int status;

    public static long endTime;

    public static boolean enabled;

    public static String baseUrl = "https://www.examplevendor.example";

    public static final int[] bits = {1, 2, 4, 8, 16, 32, 64, 128, 256};
    /**
     * masks[i] is bits[i] * 2 - 1. For example, masks[3] = 15 covers the low four bits.
     */
    public static final int[] masks = {1, 3, 7, 15, 31, 63, 127, 255, 511};

    public AppConfig() {
    }

    /**
     * Each call registers a new callback. Any Exception is swallowed, which leaves no callback
     * registered.
     */
    public static void registerNetworkCallback(Context context) {
        ConnectivityManager cm;
        try {
            cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            cm.registerDefaultNetworkCallback(new NetworkStateCallback());
        } catch (Exception ignored) {
        }

    }

    public AppConfig(int value) {
    }
}
