/*
 * Static, stateless helpers for the screens: time formatting through AppPrefs, a login check on
 * the stored email setting, a network check, zlib-then-hex encoding of text, and a yes/no dialog.
 * isOnline reads the application instance, so it needs the app to have been created.
 */
package app.compat;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import app.casino.ServiceHolder;

import com.galnerex.belsator.predictor2.R;
import com.galnerex.casino.android.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.DeflaterOutputStream;

import prefs.AppPrefs;

/** Small helpers shared by the screens. */
public final class CompatUtils {
    private CompatUtils() {
    }

    /** A stored time as the screens show it. */
    public static String reformatTimestamp(String stored) {
        return AppPrefs.formatDate(stored, "yyyy-MM-dd HH:mm:ss");
    }

    /** Whether a member is logged in on this device. */
    public static boolean hasStoredEmail() {
        // Only a null result counts as logged out, so an empty stored email still counts as logged
        // in.
        return ServiceHolder.getSettingOrDefault("email", null) != null;
    }

    public static boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This only checks that a default network exists, not that it actually reaches the server.
        return manager.getActiveNetwork() != null;
    }

    /** The text's UTF-8 bytes, deflated (zlib), as lower-case hex. */
    public static String deflateToHex(String text) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream in the try block finishes the deflate and writes the stream's
        // trailer, and only after that are the bytes read.
        try (DeflaterOutputStream out = new DeflaterOutputStream(bytes)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes.toByteArray()) {
            // Masking with 0xff maps negative bytes to 0 to 255, so -1 prints as ff, and %02x pads
            // 10 to 0a.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /** Asks yes or no; each answer runs its task, if any. */
    public static void showConfirmDialog(String title, String message, Runnable onYes, Runnable onNo, Context context) {
        new AlertDialog.Builder(context)
                .setIcon(R.drawable.ic_dialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    // Either task may be null; the dialog closes either way.
                    if (onYes != null) onYes.run();
                })
                .setNegativeButton(android.R.string.no, (dialog, which) -> {
                    if (onNo != null) onNo.run();
                })
                .show();
    }
}
