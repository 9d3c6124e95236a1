/*
 * Receives the account chooser's result and copies the chosen account's name into the login email
 * field.
 */
package handlers;

import android.accounts.AccountManager;

import activityresult.ActivityResult;
import activityresult.MenuListener;

import com.galnerex.casino.ui.LoginFragment;

/** The account chooser's result: the chosen account's name fills the login email. */
public final class TablePresenter implements MenuListener {
    public final LoginFragment fragment;

    public TablePresenter(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRequestPermissionsResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        // -1 is Activity.RESULT_OK. A cancelled chooser, a result without data, or a fragment
        // whose binding is already gone leaves the field as it was.
        if (activityResult.resultCode == -1 && activityResult.data != null && fragment.binding != null) {
            fragment.binding.emailInput.setText(activityResult.data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
        }
    }
}
