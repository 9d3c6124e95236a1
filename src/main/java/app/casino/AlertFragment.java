/*
 * Shows simple modal alerts with the app's dialog icon and a single OK button. Both methods build
 * a fresh dialog on each call, and they silently do nothing while no context is available. One
 * uses the platform's standard alert title; the other takes a caller-supplied title.
 */
package app.casino;

import android.app.AlertDialog;

import fragment.FragmentHost;

import com.galnerex.belsator.predictor2.R;

public class AlertFragment extends FragmentHost {

    public final void showMessage(String message) {

        if (getContext() == null) {

            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setIcon(R.drawable.ic_dialog);
        builder.setTitle(android.R.string.dialog_alert_title);
        builder.setMessage(message);
        // A null listener is enough here, because the platform dismisses the dialog itself when
        // the OK button is pressed.
        builder.setPositiveButton(android.R.string.ok, null);
        builder.create().show();
    }

    public final void showTitledMessage(String title, String message) {

        if (getContext() == null) {

            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setIcon(R.drawable.ic_dialog);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.create().show();
    }
}
