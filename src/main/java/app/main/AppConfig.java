package app.main;

import android.content.Context;
import android.net.ConnectivityManager;

public abstract class AppConfig {

    public static String text = "";

    public static String subValidDate = null;

    public static String inAppValidDate = "20210101000000";

    public static String mobileBaseUrl;

    public static long lastCheckTime;

    public static int versionCode;

    public static int tabCount;

    public static long serverTimeOffset;

    public static boolean timeGap;

    public static String baseUrl = "https://www.examplevendor.example";

    /** The server's root, where its web payment page is. */
    public static String serverUrl = "https://www.predictor-service.example";

    /** The app's id; predictor apps offer the trial plan. */
    public static String appName = "com.galnerex.belsator.predictor2";

    public static final int[] bitValues = {1, 2, 4, 8, 16, 32, 64, 128, 256};
    /**
     * lowBitMasks[i] is bitValues[i] * 2 - 1. For example, lowBitMasks[3] = 15 covers the low four bits.
     */
    public static final int[] lowBitMasks = {1, 3, 7, 15, 31, 63, 127, 255, 511};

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
