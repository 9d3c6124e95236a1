/*
 * Handles a server JSON reply for two screens, chosen by kind: kind 10 casts the host to
 * PointFragment, and every other kind casts it to SettingsFragment. A reply that arrives after the
 * fragment is detached is dropped before any view or string is touched, since both need an
 * attached host.
 */
package fragment;

import app.compat.JsonCallback;

import com.galnerex.belsator.predictor2.R;
import com.galnerex.casino.ui.PointFragment;
import com.galnerex.casino.ui.SettingsFragment;

import org.json.JSONObject;

/**
 * Server replies, chosen by kind: 10 adding a referrer (PointFragment), 11 changing the password
 * (SettingsFragment).
 */
public final class FragmentTask implements JsonCallback {
    public final int kind;
    public final FragmentHost host;

    public FragmentTask(int kind, FragmentHost host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (!host.isAdded()) {
            return;
        }
        if (kind == 10) {
            PointFragment fragment = (PointFragment) host;
            // Re-enabled whatever the outcome, so the user can retry after a failure.
            fragment.binding.referrerButton.setEnabled(true);
            // A resultCode above 0 means the referrer was accepted; a missing code reads as 0 and
            // counts as failure. On success the server's referrer, or the typed text if the reply
            // has none, is shown and locked in place.
            if (response.optInt("resultCode") > 0) {
                fragment.pendingMessage = response.optString("referrer", fragment.binding.referrerInput.getText().toString());
                fragment.binding.referrerInput.setText(fragment.pendingMessage);
                fragment.binding.referrerInput.setEnabled(false);
                fragment.binding.referrerButton.setText(0x7f13004c);
            }
            // Shown for success and failure alike, using the server's resultMessage, which is
            // empty if the reply has none.
            fragment.showTitledMessage(fragment.getString(0x7f1300b6), response.optString("resultMessage"));
        } else {
            ((SettingsFragment) host).showError(response.optString("resultMessage"));
        }
    }

    @Override
    public void onFinish() {
        // Only the Settings path checks isAdded here, because showError reads the host's string
        // resources.
        if (kind == 10) {
            ((PointFragment) host).binding.referrerButton.setEnabled(true);
        } else if (host.isAdded()) {
            ((SettingsFragment) host).showError(host.getString(R.string.login_failed_title));
        }
    }
}
