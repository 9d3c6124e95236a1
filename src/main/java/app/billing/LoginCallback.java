/*
 * Turns a JSON server reply into feedback on LoginFragment, with discreteFactor choosing one of
 * two handlers. Kind 0 maps resultCode to a message or, on a positive code, writes resultMessage
 * into the password field. Any other kind re-enables the register and login buttons and clears the
 * can-register flag. On success it then stores email and nickname and pops back; on some failures
 * it sets the flag again. onFinish shows the server-unreachable text, and the non-zero kind also
 * re-enables the buttons there.
 */
package app.billing;

import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.casino.ServiceHolder;
import app.compat.JsonCallback;

import com.galnerex.belsator.predictor2.R;
import com.galnerex.casino.ui.LoginFragment;

import prefs.AppPrefs;

import app.text.StringUtils;

import org.json.JSONObject;

public final class LoginCallback implements JsonCallback {

    /**
     * 0 selects the first handler; every other value selects the second, in both onResponse and
     * onFinish.
     */
    public final int discreteFactor;

    public final LoginFragment fragment;

    public LoginCallback(LoginFragment loginFragment, int kind) {
        this.discreteFactor=kind;
        this.fragment = loginFragment;
    }

    @Override
    public final void onResponse(JSONObject response) {
        switch(this.discreteFactor) {
            case 0:
                LoginFragment loginFragment = this.fragment;
                // A reply that arrives after the fragment is detached is dropped without any
                // message.
                if(loginFragment.getActivity() != null && loginFragment.isAdded()) {
                    try {
                        int e = response.getInt("resultCode");
                        // Codes are tested in this order, so -1000 and -2 get their own text
                        // before the generic negative case. For example, -5 shows login_key_failed
                        // and 0 shows table_no_email.
                        if(e == -1000) {
                            loginFragment.showMessage(response.getString("resultMessage"));
                        } else if(e == -2) {
                            loginFragment.showMessage(loginFragment.getString(R.string.login_key_no_member));
                        } else if(e == 0) {
                            loginFragment.showMessage(loginFragment.getString(R.string.table_no_email));
                        } else if(e < 0) {
                            loginFragment.showMessage(loginFragment.getString(R.string.login_key_failed));
                        } else if(e > 0) {
                            // JSONObject.getString throws when resultMessage is absent, which
                            // sends control to the catch below.
                            String token = response.getString("resultMessage");
                            ((EditText) loginFragment.binding.passwordInput).setText(token);
                        }
                        // Returning here skips the toast; only a thrown exception, such as a
                        // missing resultCode, reaches it.
                        return;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(loginFragment.getActivity(), loginFragment.getString(R.string.server_reply_error), 0).show();
                    }
                }

                return;
            default:
                loginFragment = this.fragment;
                try {
                    ((Button) loginFragment.binding.registerButton).setEnabled(true);
                    ((Button) loginFragment.binding.loginButton).setEnabled(true);
                    // The flag starts cleared here. Only the non-positive fallback, the detached
                    // case and the catch set it back to true; success and codes -1000, -2 and -3
                    // leave it false.
                    ServiceHolder.saveCanRegister(false);
                    if(loginFragment.getActivity() != null && loginFragment.isAdded()) {
                        int e = response.getInt("resultCode");
                        if(e == -1000) {
                            loginFragment.showMessage(response.getString("resultMessage"));
                        } else if(e == -2) {
                            loginFragment.showMessage(loginFragment.getString(R.string.login_check_email));
                        } else if(e == -3) {
                            final String s = response.getString("resultMessage");
                            String s1 = loginFragment.getString(R.string.login_refused);
                            // With resultMessage X, the text becomes login_refused followed by
                            // (X). A message that StringUtils.isEmpty reports empty leaves the
                            // plain refusal text.
                            if(!StringUtils.isEmpty(s)) {
                                s1 = s1 + "(" + s + ")";
                            }

                            loginFragment.showMessage(s1);
                        } else if(e <= 0) {
                            ServiceHolder.saveCanRegister(true);
                            String token = response.getString("resultMessage");

                            loginFragment.showMessage(token != null && token.trim().length() != 0 ? token : loginFragment.getString(R.string.login_not_ready));

                        } else {
                            // Success: the typed email and nickname are read from the inputs and
                            // stored before the back stack is popped.
                            final String s1 = loginFragment.getString(R.string.login_success);
                            loginFragment.showTitledMessage(loginFragment.getString(R.string.login_title), s1);

                            final String username = ((EditText) loginFragment.binding.emailInput).getText().toString();
                            final String nickName = ((EditText) loginFragment.binding.nicknameInput).getText().toString();
                            // The nickname is written to AppPrefs as well as through
                            // ServiceHolder; the email goes only through ServiceHolder.
                            AppPrefs.putString("nickname", nickName);
                            ServiceHolder.saveSetting("email", username);
                            ServiceHolder.saveSetting("nickname", nickName);

                            loginFragment.viewInjector.popBackStack();

                        }

                    } else {
                        // Detached fragment: nothing is shown, but the flag is not left cleared.
                        ServiceHolder.saveCanRegister(true);
                    }
                } catch (Exception ex) {
                    // Any parse failure restores both the flag and the buttons before the error
                    // toast.
                    ServiceHolder.saveCanRegister(true);
                    ((Button) loginFragment.binding.registerButton).setEnabled(true);
                    ((Button) loginFragment.binding.loginButton).setEnabled(true);
                    ex.printStackTrace();
                    Toast.makeText(loginFragment.requireContext(), loginFragment.getString(R.string.server_reply_error), 0).show();
                }

        }
    }

    @Override
    public final void onFinish() {
        LoginFragment loginFragment;
        switch(this.discreteFactor) {
            case 0:
                loginFragment = this.fragment;
                loginFragment.showMessage(loginFragment.getString(R.string.server_unreachable));
                break;
            // Unlike kind 0, this kind also re-enables the buttons before showing the unreachable
            // message.
            default:
                loginFragment = this.fragment;
                ((Button) loginFragment.binding.registerButton).setEnabled(true);
                ((Button) loginFragment.binding.loginButton).setEnabled(true);
                loginFragment.showMessage(loginFragment.getString(R.string.server_unreachable));

        }
    }
}
