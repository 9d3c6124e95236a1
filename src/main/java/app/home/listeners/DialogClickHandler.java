/*
 * Handles the OK button of three input dialogs, choosing the behaviour by the kind given at
 * construction. Kind 0 adds a named table row for the current casino and selects it in the table
 * spinner. Kind 1 requests a login key by email, keeping an attempt counter in preferences. Any
 * other kind sends an encrypted password-change message. Host and payload are cast to the types
 * each kind expects, so the creator must pair them correctly; OptionsMenuHandler builds these
 * listeners with kinds 0, 1 and 2. Results of the network calls go to the host fragment's
 * callbacks, not to this class.
 */
package app.home.listeners;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.text.StringUtils;
import app.casino.CasinoDatabaseHelper;
import app.casino.ServiceHolder;
import crypto.CipherUtils;
import app.belsator.data.DataWrapper;
import app.main.AppConfig;
import app.network.ApiRequest;
import prefs.AppPrefs;
import app.table.EditTextDialogBinding;
import app.compat.ApiClient;

import com.galnerex.casino.ui.LoginFragment;
import com.galnerex.casino.ui.SettingsFragment;
import com.galnerex.belsator.predictor.R;
import com.galnerex.belsator.predictor.ui.home.TableFragment;

import java.util.TreeMap;

import fragment.FragmentHost;

public final class DialogClickHandler implements android.content.DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick; every value other than 0 and 1 takes the password-change
     * path.
     */
    public final int kind;
    public final FragmentHost host;
    /**
     * Must be an EditTextDialogBinding for kind 0 and the inflated dialog View for the other
     * kinds; a mismatch throws ClassCastException when the button is clicked.
     */
    public final Object payload;

    public DialogClickHandler(FragmentHost host, Object payload, int kind) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface unused0, int unused1) {
        switch (kind) {
            case 0: {
                TableFragment tableFragment = (TableFragment) host;
                EditTextDialogBinding dialogBinding = (EditTextDialogBinding) payload;
                EditText view = (EditText) dialogBinding.input;
                String text = view.getText().toString();
                // Whitespace-only names are rejected with a toast, but an accepted name is stored
                // as typed, untrimmed.
                if (text != null && text.trim().length() != 0) {
                    new Long(-100L);
                    String inputDate = AppPrefs.now();
                    Long casinoId = tableFragment.currentTable.gameId;
                    DataWrapper gameRepository = tableFragment.gameRepository;
                    ContentValues values = new ContentValues();
                    values.put("name", text);
                    values.put("casino_id", casinoId);
                    values.put("input_date", inputDate);
                    values.put("send_result", "N");
                    // SQLiteDatabase.insert returns the new row id, or -1 on error. Only a
                    // positive id clears the field and refreshes the spinner; on failure the
                    // dialog simply closes with no message.
                    if (((CasinoDatabaseHelper) gameRepository.payload).getWritableDatabase().insert("belsator_table", null, values) > 0L) {
                        view.setText("");
                        long tableCasinoId = tableFragment.currentTable.gameId;
                        // Tables are reloaded for the same casino in ascending _id order, so the
                        // new row is last and setSelection(count - 1) selects it.
                        Cursor cursor = ((CasinoDatabaseHelper) tableFragment.gameRepository.payload).getReadableDatabase()
                                .rawQuery("SELECT a.* FROM belsator_table a   WHERE a.casino_id = " + tableCasinoId
                                        + " order by a._id asc  ", null);
                        tableFragment.spinnerAdapter.changeCursor(cursor);
                        tableFragment.spinnerAdapter.notifyDataSetChanged();
                        // At least one table now exists for this casino, so the empty placeholder
                        // is hidden and the table layout is shown.
                        tableFragment.binding.emptyText.setVisibility(View.GONE);
                        tableFragment.binding.tableViewLayout.setVisibility(View.VISIBLE);
                        tableFragment.secondSpinner.setSelection(cursor.getCount() - 1);
                    }
                } else {
                    Context context = tableFragment.requireActivity();
                    Toast.makeText(context, (int) R.string.msg_name_invalid, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 1: {
                LoginFragment loginFragment = (LoginFragment) host;
                View view = (View) payload;
                EditText editText = (EditText) view.findViewById(R.id.loginId);
                String email = editText.getText().toString().trim();
                // An empty or malformed address only shows a toast; no attempt is counted and no
                // request is sent.
                if (email != null && email.trim().length() != 0 && StringUtils.isValidEmail(email)) {
                    int waitingTime = loginFragment.maxRetries;
                    // The count is kept in preferences so it survives restarts, and it is
                    // incremented before the check. The first two taps (counts 1 and 2) send at
                    // once. From the third tap on, a request goes out only after the lockout has
                    // passed.
                    String loginAttempts = AppPrefs.getString("try_login_count", "0");
                    int retryCount = Integer.valueOf(loginAttempts) + 1;
                    AppPrefs.putString("try_login_count", String.valueOf(retryCount));
                    if (retryCount < 3) {
                        AppPrefs.putString("try_login_time", String.valueOf(System.currentTimeMillis()));
                        // Stored on the fragment before the request is sent, the same way in both
                        // sending branches.
                        loginFragment.pendingEmail = email;
                        TreeMap args = new TreeMap();
                        args.put("email", email);
                        ApiRequest request = ApiClient.instance.newRequest();
                        request.callback = loginFragment.loginCallback;
                        // The key request posts a single parameter, the email, to the /key path
                        // under the mobile base URL.
                        String endpoint = AppConfig.mobileBaseUrl.concat("/key");
                        request.send(endpoint, args);
                    } else {
                        String lastTimeStr = AppPrefs.getString("try_login_time", "0");
                        long elapsedTime = System.currentTimeMillis() - Long.valueOf(lastTimeStr);
                        // waitingTime counts minutes: with maxRetries 5 the lockout is 300000 ms.
                        // Each blocked tap rewrites try_login_time, so the wait restarts from the
                        // latest tap rather than from the first blocked one.
                        if (elapsedTime < 60000 * waitingTime) {
                            AppPrefs.putString("try_login_time", String.valueOf(System.currentTimeMillis()));
                            String message = loginFragment.getString(R.string.login_exceed_retry_msg, waitingTime);
                            loginFragment.showMessage(message);
                        } else {
                            // Once the wait has passed, the counter resets to 0, not 1, before
                            // sending. The next two taps (counts 1 and 2) therefore also send
                            // immediately before the lockout applies again.
                            AppPrefs.putString("try_login_count", "0");
                            AppPrefs.putString("try_login_time", String.valueOf(System.currentTimeMillis()));
                            loginFragment.pendingEmail = email;
                            TreeMap args = new TreeMap();
                            args.put("email", email);
                            ApiRequest request = ApiClient.instance.newRequest();
                            request.callback = loginFragment.loginCallback;
                            String endpoint = AppConfig.mobileBaseUrl.concat("/key");
                            request.send(endpoint, args);
                        }
                    }
                } else {
                    Context context = loginFragment.getActivity();
                    Toast.makeText(context, (int) R.string.login_invalid_email_msg, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                SettingsFragment settingsFragment = (SettingsFragment) host;
                View dialogView = (View) payload;
                EditText keyInput = (EditText) dialogView.findViewById(R.id.changeKey1);
                EditText confirmInput = (EditText) dialogView.findViewById(R.id.changeKey2);
                String newKey = keyInput.getText().toString();
                String confirmKey = confirmInput.getText().toString();
                // Each field needs at least three non-space characters, otherwise
                // password_text_invalid is shown. The match check compares trimmed values, but
                // pendingKey keeps the untrimmed new key, and that value goes into the message.
                if (newKey != null && newKey.trim().length() >= 3 && confirmKey != null && confirmKey.trim().length() >= 3) {
                    if (!newKey.trim().equals(confirmKey.trim())) {
                        String message = settingsFragment.getString(R.string.login_password_not_equals);
                        settingsFragment.showError(message);
                    } else {
                        String buffer;
                        settingsFragment.pendingKey = newKey;
                        try {
                            String email = ServiceHolder.getSettingOrDefault("email", "");
                            ContentResolver resolver = settingsFragment.requireContext().getContentResolver();
                            String androidId = Settings.Secure.getString(resolver, "android_id");
                            // the email and password are escaped so that they cannot break the XML message
                            StringBuilder sb = new StringBuilder()
                                    .append("<com.galnerex.casino.pojo.Member> \n")
                                    .append("\t<email>")
                                    .append(TextUtils.htmlEncode(email)).append("</email>\n")
                                    .append("\t<password>").append(TextUtils.htmlEncode(settingsFragment.pendingKey)).append("</password>\n")
                                    .append("\t\t<androidId>").append(androidId).append("</androidId>\n")
                                    .append("</com.galnerex.casino.pojo.Member>");
                            // The XML is encrypted with CipherUtils.key and sent as xmlMessage,
                            // with the email also passed as a separate plain parameter.
                            buffer = CipherUtils.encrypt(sb.toString(), CipherUtils.key);
                            TreeMap params = new TreeMap();
                            params.put("xmlMessage", buffer);
                            params.put("email", email);
                            ApiRequest request = ApiClient.instance.newRequest();
                            request.callback = settingsFragment.preferenceCallback;
                            String endpoint = AppConfig.mobileBaseUrl.concat("/change/password");
                            request.send(endpoint, params);
                        } catch (Exception e0) {
                            String message = settingsFragment.getString(R.string.login_failed_title);
                            settingsFragment.showError(message);
                        }
                    }
                } else {
                    String message = settingsFragment.getString(R.string.password_text_invalid);
                    settingsFragment.showError(message);
                }
                break;
            }
        }
    }
}
