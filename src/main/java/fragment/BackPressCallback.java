/*
 * Handles the system back press for three screens, chosen by kind. Kinds 3 and 4 call navigateUp,
 * and every other kind gets the home behaviour. On home, a first press only shows an exit toast,
 * and a second press within two seconds finishes the activity. lastBackPressTime belongs to each
 * callback instance, so each home screen keeps its own window.
 */
package fragment;

import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import com.galnerex.belsator.predictor2.R;

/** The screens' back-press handling; kind picks the screen. */
public final class BackPressCallback extends OnBackPressedCallback {
    public final FragmentHost fragment;
    public final int kind;
    private long lastBackPressTime;

    public BackPressCallback(FragmentHost fragment, int kind) {
        // true enables the callback at once, so it takes back presses as soon as it is registered.
        super(true);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 3 || kind == 4) {
            // Login (3) and points (4): back to the screen they were opened from.
            com.google.android.gms.internal.measurement.g2_2.d(fragment.getActivity()).navigateUp();
            return;
        }
        // Home (kind 2): two presses within 2000 ms finish the activity.
        long now = System.currentTimeMillis();
        // Example: a press 1000 ms after the last one finishes the activity. A press 3500 ms after
        // shows the toast and restarts the window. A gap of exactly 2000 ms also finishes. The
        // first press always toasts, because lastBackPressTime starts at 0.
        if (now - lastBackPressTime > 2000) {
            lastBackPressTime = now;
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.exit_title), Toast.LENGTH_SHORT).show();
        } else {
            fragment.getActivity().finish();
        }
    }
}
