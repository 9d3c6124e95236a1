/*
 * Handles the login screen's buttons, with kind choosing the action: 0 signs in, 1 registers, and
 * any other value opens the system account chooser. Both form paths share one click throttle kept
 * in AppPrefs under try_login_count and try_login_time. They disable both buttons while they check
 * the form, and re-enable them on any rejected input. A valid form is written as XML, encrypted
 * with a fresh per-request key that is also stored in CipherUtils.sessionKey, and posted with that
 * key. The reply goes to the fragment's accountLoginCallback.
 */
package app.billing;

import app.network.ApiRequest;

import android.accounts.AccountManager;
import android.content.Intent;
import android.icu.util.TimeZone;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.compat.ApiClient;
import app.main.AppConfig;
import prefs.AppPrefs;
import crypto.CipherUtils;
import app.text.StringUtils;

import com.galnerex.casino.ui.LoginFragment;

import java.util.Locale;
import java.util.TreeMap;
import java.util.UUID;

/**
 * One instance serves each button; the fragment and kind are fixed at construction, so the
 * listener carries nothing of its own from one click to the next.
 */
public final class LoginClickListener implements View.OnClickListener
{
    public final LoginFragment fragment;
    /**
     * Selects the branch in onClick; every value other than 0 and 1 falls to the account chooser.
     */
    public final int kind;


    public LoginClickListener(LoginFragment instance, int listenerType)
    {
        this.kind = listenerType;
        this.fragment = instance;
    }


    /**
     * Every exit returns without a result: failures reach the user only through
     * fragment.showMessage, and any exception inside the sign-in or register branch is swallowed,
     * ending the click silently.
     */
    @Override
    public final void onClick(View view)
    {
        LoginFragment f;
        int lockMinutes;
        String msg;
        String msg1;
        String msg2;
        String msg3;
        String msg4;
        TreeMap map;
        ApiRequest request;

        switch (kind)
        {
            case 0:
                f = fragment;
                // maxRetries is used as a lock length in minutes, both in the time window below
                // and as the argument of the lockout message.
                lockMinutes = f.maxRetries;
                try
                {
                    // The counter is stored as a string and grows on every click, including clicks
                    // later refused by the throttle or by the form checks; a stored value that is
                    // not a number throws and is swallowed by the catch below.
                    String str = AppPrefs.getString("try_login_count", "0");
                    int cnt = Integer.valueOf(str).intValue() + 1;
                    AppPrefs.putString("try_login_count", String.valueOf(cnt));
                    // from the third attempt on, tries within lockMinutes of the last one are refused
                    if (cnt >= 3)
                    {
                        str = AppPrefs.getString("try_login_time", "0");
                        // Worked example with lockMinutes 5: a third click 2 minutes after the
                        // last recorded one gives 120000 < 300000 and is refused, while a click 6
                        // minutes later gives 360000, passes and resets the counter.
                        if (System.currentTimeMillis() - Long.valueOf(str).longValue() < 60000 * lockMinutes)
                        {
                            // A refusal also moves the stored time forward, so each refused click
                            // restarts the full lock window instead of letting it run out.
                            AppPrefs.putString("try_login_time", String.valueOf(System.currentTimeMillis()));
                            f.showMessage(f.getString(0x7f1300e3, lockMinutes));
                            return;
                        } else
                        {
                            // The counter goes back to 0, not 1, so this accepted attempt is not
                            // counted and two more clicks pass before the time check applies
                            // again.
                            AppPrefs.putString("try_login_count", "0");
                        }
                    }
                    // Every attempt that gets past the throttle records its time, which is what
                    // the next check at count 3 or above measures from.
                    AppPrefs.putString("try_login_time", String.valueOf(System.currentTimeMillis()));
                    ((Button) f.binding.loginButton).setEnabled(false);
                    ((Button) f.binding.registerButton).setEnabled(false);
                    // A UUID string is 36 characters with hyphens at positions 8, 13, 18 and 23,
                    // so the first 32 keep four hyphens and 28 hex digits; the same key encrypts
                    // the message, is sent as secureKey and is left in the static
                    // CipherUtils.sessionKey.
                    String key = UUID.randomUUID().toString().substring(0, 32);
                    CipherUtils.sessionKey = key;
                    msg3 = ((EditText) f.binding.emailInput).getText().toString();
                    // A blank or malformed email is rejected before the password is read; each
                    // rejection re-enables both buttons because they were disabled just above.
                    if (msg3 == null || msg3.trim().length() == 0 || !StringUtils.isValidEmail(msg3))
                    {
                        msg = f.getString(0x7f1300d1);
                        f.showMessage(msg);
                        ((Button) f.binding.loginButton).setEnabled(true);
                        ((Button) f.binding.registerButton).setEnabled(true);
                        return;
                    }
                    msg1 = ((EditText) f.binding.passwordInput).getText().toString();
                    // Only the trimmed length is checked, at least 3 characters, while the
                    // untrimmed text is what gets sent.
                    if (msg1 == null || msg1.trim().length() < 3)
                    {
                        msg2 = f.getString(0x7f1300ed);
                        f.showMessage(msg2);
                        ((Button) f.binding.loginButton).setEnabled(true);
                        ((Button) f.binding.registerButton).setEnabled(true);
                        return;
                    }
                    // The emulator check runs after the form checks, so on an emulator the form
                    // errors still show first.
                    if (LoginFragment.isEmulator())
                    {
                        msg4 = f.getString(0x7f1300ea);
                        f.showMessage(msg4);
                        ((Button) f.binding.loginButton).setEnabled(true);
                        ((Button) f.binding.registerButton).setEnabled(true);
                        return;
                    }
                    // User text passes through escapeXml, while time zone, locale and push token
                    // go in as they are. Locale.toString() may add a script or variant, unlike the
                    // language_country form that registration builds. A missing push token becomes
                    // an empty pushKey element here, whereas registration refuses to continue
                    // without one.
                    msg = "<com.galnerex.casino.pojo.Member> \n\t<email>" + escapeXml(msg3) + "</email>\n\t\t<password>" + escapeXml(msg1) + "</password>\n\t\t<androidId>" + Settings.Secure.getString(f.requireContext().getContentResolver(), "android_id") + "</androidId>\n\t\t<timeZone>" + TimeZone.getDefault().getID() + "</timeZone>\n\t\t<language>" + Locale.getDefault().toString() + "</language>\n\t\t<resultCode>" + AppConfig.versionCode + "</resultCode>\n\t\t<pushKey>" + AppPrefs.getString("push_token", "") + "</pushKey>\n\t\t<androidUpdateDate>" + AppPrefs.getLastUpdateDate() + "</androidUpdateDate>\n</com.galnerex.casino.pojo.Member>";
                    msg4 = CipherUtils.encrypt(msg, key);
                    // TreeMap keeps the form fields in key order, so secureKey is sent before
                    // xmlMessage.
                    map = new TreeMap<>();
                    map.put("xmlMessage", msg4);
                    map.put("secureKey", key);
                    // A new request is made for each click; login and registration both use
                    // accountLoginCallback, so that one callback receives the replies of both
                    // endpoints.
                    request = ApiClient.instance.newRequest();
                    request.callback = f.accountLoginCallback;
                    msg = AppConfig.baseUrl.concat("/login");
                    request.send(msg, map);
                }
                catch (Exception e)
                {
                    return;
                }
                return;
            case 1:
                f = fragment;
                // Same throttle as sign-in, reading and writing the same stored counter and time,
                // so login and register clicks count toward one limit; only the lockout message
                // resource differs.
                lockMinutes = f.maxRetries;
                try
                {
                    String str = AppPrefs.getString("try_login_count", "0");
                    int cnt = Integer.valueOf(str).intValue() + 1;
                    AppPrefs.putString("try_login_count", String.valueOf(cnt));
                    // from the third attempt on, tries within lockMinutes of the last one are refused
                    if (cnt >= 3)
                    {
                        str = AppPrefs.getString("try_login_time", "0");
                        if (System.currentTimeMillis() - Long.valueOf(str).longValue() < 60000 * lockMinutes)
                        {
                            AppPrefs.putString("try_login_time", String.valueOf(System.currentTimeMillis()));
                            f.showMessage(f.getString(0x7f1300f9, lockMinutes));
                            return;
                        } else
                        {
                            AppPrefs.putString("try_login_count", "0");
                        }
                    }
                    AppPrefs.putString("try_login_time", String.valueOf(System.currentTimeMillis()));
                    ((Button) f.binding.registerButton).setEnabled(false);
                    ((Button) f.binding.loginButton).setEnabled(false);
                    msg3 = ((EditText) f.binding.emailInput).getText().toString();
                    if (msg3 == null || msg3.trim().length() == 0 || !StringUtils.isValidEmail(msg3))
                    {
                        msg2 = f.getString(0x7f1300d1);
                        f.showMessage(msg2);
                        ((Button) f.binding.registerButton).setEnabled(true);
                        ((Button) f.binding.loginButton).setEnabled(true);
                        return;
                    }
                    msg4 = ((EditText) f.binding.passwordInput).getText().toString();
                    msg2 = ((EditText) f.binding.confirmInput).getText().toString();
                    // Both the password and its confirmation need at least 3 characters after
                    // trimming before they are compared.
                    if (msg4 == null || msg4.trim().length() < 3 || msg2 == null || msg2.trim().length() < 3)
                    {
                        msg2 = f.getString(0x7f1300ed);
                        f.showMessage(msg2);
                        ((Button) f.binding.registerButton).setEnabled(true);
                        ((Button) f.binding.loginButton).setEnabled(true);
                        return;
                    }
                    // Equality is tested on the trimmed values, so "abc " matches "abc", yet the
                    // untrimmed password is what gets sent.
                    if (!msg4.trim().equals(msg2.trim()))
                    {
                        msg2 = f.getString(0x7f1300ec);
                        f.showMessage(msg2);
                        ((Button) f.binding.registerButton).setEnabled(true);
                        ((Button) f.binding.loginButton).setEnabled(true);
                        return;
                    }
                    String nickname = ((EditText) f.binding.nicknameInput).getText().toString();
                    if (nickname == null || nickname.trim().length() == 0)
                    {
                        msg2 = f.getString(0x7f1300e7);
                        f.showMessage(msg2);
                        ((Button) f.binding.registerButton).setEnabled(true);
                        ((Button) f.binding.loginButton).setEnabled(true);
                        return;
                    }
                    if (LoginFragment.isEmulator())
                    {
                        msg2 = f.getString(0x7f1300ea);
                        f.showMessage(msg2);
                        ((Button) f.binding.registerButton).setEnabled(true);
                        ((Button) f.binding.loginButton).setEnabled(true);
                        return;
                    }
                    // Registration needs a stored push token; without one the form is refused here
                    // rather than sent with an empty pushKey.
                    msg1 = AppPrefs.getString("push_token", null);
                    if (msg1 == null || msg1.trim().length() == 0)
                    {
                        msg2 = f.getString(0x7f1300af);
                        f.showMessage(msg2);
                        ((Button) f.binding.registerButton).setEnabled(true);
                        ((Button) f.binding.loginButton).setEnabled(true);
                        return;
                    }
                    String deviceId = Settings.Secure.getString(f.requireContext().getContentResolver(), "android_id");
                    msg = TimeZone.getDefault().getID();
                    // Built as language_country, for example en_US; a locale with no country gives
                    // en_ with a trailing underscore.
                    String language = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
                    int resultCode = AppConfig.versionCode;
                    String lastUpdate = AppPrefs.getLastUpdateDate();
                    // The key is made only after every check passes, so a refused registration
                    // leaves CipherUtils.sessionKey untouched, unlike sign-in, which sets it
                    // before validating.
                    String key = UUID.randomUUID().toString().substring(0, 32);
                    CipherUtils.sessionKey = key;
                    String xml = "<com.galnerex.casino.pojo.Member> \n\t<email>" + escapeXml(msg3) + "</email>\n\t\t" +
                            "<password>" + escapeXml(msg4) + "</password>\n\t\t<nickname>" + escapeXml(nickname) + "</nickname>\n\t\t" +
                            "<timeZone>" + msg + "</timeZone>\n\t\t<language>" + language + "</language>\n\t\t" +
                            "<androidId>" + deviceId + "</androidId>\n\t\t" +
                            "<resultCode>" + resultCode + "</resultCode>\n\t\t" +
                            "<pushKey>" + msg1 + "</pushKey>\n\t\t" +
                            "<androidUpdateDate>" + lastUpdate + "</androidUpdateDate>\n</com.galnerex.casino.pojo.Member>";
                    String encrypted = CipherUtils.encrypt(xml, key);
                    map = new TreeMap<>();
                    map.put("xmlMessage", encrypted);
                    map.put("secureKey", key);
                    request = ApiClient.instance.newRequest();
                    request.callback = f.accountLoginCallback;
                    // Registration posts to /register but hands the reply to the same
                    // accountLoginCallback as sign-in.
                    request.send(AppConfig.baseUrl.concat("/register"), map);
                }
                catch (Exception e)
                {
                    return;
                }
                return;
            default:
                // Other kinds skip the throttle and ask the system to pick an account; only the
                // com.google account type is offered, and the result comes back through the
                // fragment's accountPickerLauncher.
                Intent intent = AccountManager.newChooseAccountIntent(null, null, new String[] {
                    "com.google"
                }, null, null, null, null);
                fragment.accountPickerLauncher.launch(intent);
                return;
        }
    }

    // keeps user input from breaking the XML message
    private static String escapeXml(String text)
    {
        // Ampersands are replaced first so the entities added for < and > are not escaped a second
        // time; for example a<b&c becomes a&lt;b&amp;c. Quotes are left as they are, since these
        // values only ever sit in element text.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
