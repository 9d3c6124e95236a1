/*
 * Handles the reply to using points: re-enables the button, shows the server's message while the
 * fragment is attached, and reloads the points on success.
 */
package handlers;

import app.compat.JsonCallback;

import com.galnerex.casino.ui.PointFragment;

import org.json.JSONObject;

/** The reply to using points: the server's message, then the list and total loaded again. */
public final class PointCallback implements JsonCallback {
    public final PointFragment fragment;

    public PointCallback(PointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Re-enabled before the isAdded check, so the button works again even when the reply is
        // otherwise ignored.
        fragment.binding.usePointButton.setEnabled(true);
        if (!fragment.isAdded()) {
            return;
        }
        fragment.showTitledMessage(fragment.getString(0x7f1300b6), response.optString("resultMessage"));
        // A missing resultCode reads as 0, so no reload happens.
        if (response.optInt("resultCode") > 0) {
            fragment.loadPoints();
        }
    }

    @Override
    public void onFinish() {
        fragment.binding.usePointButton.setEnabled(true);
    }
}
