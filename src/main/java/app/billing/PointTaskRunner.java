/*
 * Runs the points screen's confirmed actions, with kind choosing which: 0 adds a referrer, 1
 * removes it, and any other value spends points. Each path needs a network connection, then a
 * stored email, then a member type other than B, F or J. A missing connection or email shows a
 * message, while a blocked member type ends with nothing shown. A passing path disables its
 * button, builds a sorted form of account and device fields, posts it, and leaves the reply to a
 * callback field of PointFragment.
 */
package app.billing;

import app.casino.ServiceHolder;
import app.compat.ApiClient;
import app.compat.CompatUtils;
import app.main.AppConfig;
import app.network.ApiRequest;
import prefs.AppPrefs;
import crypto.CipherUtils;

import android.icu.util.TimeZone;
import android.provider.Settings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.galnerex.casino.ui.PointFragment;

import java.util.Locale;
import java.util.TreeMap;
import java.util.UUID;

public final class PointTaskRunner implements Runnable
{
    public final PointFragment fragment;
    public final int kind;


    public PointTaskRunner(PointFragment instance, int listenerType)
    {
        this.kind = listenerType;
        this.fragment = instance;
    }


    @Override
    public final void run()
    {
        switch (kind)
        {
        case 0:
            PointFragment pointfragment = fragment;
            // The online check comes first, so nothing is read or disabled while offline.
            if (!CompatUtils.isOnline())
            {
        		int resId = 0x7f1300f8;
        		String msg = pointfragment.getString(resId);
        		pointfragment.showMessage(msg);

            } else{
            try
            {
                // The email comes from ServiceHolder's stored settings, not from an input field;
                // an empty one stops the path with a message.
                String email = ServiceHolder.getSettingOrDefault("email", "");
                if (email == null || email.trim().length() == 0)
                {
                	int resId = 0x7f1300d0;
                	String msg = pointfragment.getString(resId);
                	pointfragment.showMessage(msg);

                } else{
                	String memberType = ServiceHolder.getSettingOrDefault("member_type", "");
                	// Members of type B, F or J get no request and no message.
                	if (!memberType.equals("B") && !memberType.equals("F") &&
                        !memberType.equals("J")){
                        ((Button) pointfragment.binding.referrerButton).setEnabled(false);
                        // The text typed in the referrer field is sent as name; the referrer
                        // button stays disabled until a reply handler enables it again.
                        String ref = ((EditText) pointfragment.binding.referrerInput).getText().toString();
                        String deviceId =
                        Settings.Secure.getString(pointfragment.requireActivity()
                            .getContentResolver(), "android_id");
                        String timeZone = TimeZone.getDefault().getID();
                        String language = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
                        // TreeMap sends the fields in key order: androidId, email, language, name,
                        // pushKey, resultCode, timeZone.
                        TreeMap treemap = new TreeMap();
                        treemap.put("email", email);
                        treemap.put("timeZone", timeZone);
                        treemap.put("language", language);
                        treemap.put("androidId", deviceId);
                        // A missing push token is sent as an empty pushKey rather than stopping
                        // the request.
                        treemap.put("pushKey", AppPrefs.getString("push_token", ""));
                        // resultCode carries the app's version code as text, the same value login
                        // and registration put in their XML.
                        treemap.put("resultCode", String.valueOf(AppConfig.versionCode));
                        treemap.put("name", ref);
                        ApiRequest apirquest = ApiClient.instance.newRequest();
                        apirquest.callback =  pointfragment.fragmentTask;
                        apirquest.send(AppConfig.baseUrl.concat("/referrer/add"), treemap);
                    }

                }
            }
            catch (Exception e)
            {
                // Any exception ends the path without a message.
                return;
            }
            }


            return;

        case 1:
            PointFragment pointfragment1 = fragment;
            if (!CompatUtils.isOnline())
            {
        		int resId = 0x7f1300f8;
        		String msg = pointfragment1.getString(resId);
        		pointfragment1.showMessage(msg);

            } else{
                try
                {
                String email = ServiceHolder.getSettingOrDefault("email", "");
                if (email == null || email.trim().length() == 0)
                {
                	int resId = 0x7f1300d0;
                	String msg = pointfragment1.getString(resId);
                	pointfragment1.showMessage(msg);
                } else{
                    // Removal sends the same fields as adding, minus name.
                    String memberType = ServiceHolder.getSettingOrDefault("member_type", "");
                	if (!memberType.equals("B") && !memberType.equals("F") &&
                        !memberType.equals("J")){
                        ((Button) pointfragment1.binding.referrerButton).setEnabled(false);
                        String deviceId =
                        Settings.Secure.getString(pointfragment1.requireActivity()
                            .getContentResolver(), "android_id");
                        String timeZone = TimeZone.getDefault().getID();
                        String language = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
                        TreeMap treemap = new TreeMap();
                        treemap.put("email", email);
                        treemap.put("timeZone", timeZone);
                        treemap.put("language", language);
                        treemap.put("androidId", deviceId);
                        treemap.put("pushKey", AppPrefs.getString("push_token", ""));
                        treemap.put("resultCode", String.valueOf(AppConfig.versionCode));
                        ApiRequest apirquest = ApiClient.instance.newRequest();
                        // Its reply goes to exchangeResponseHandler, a different callback field
                        // from the one the add path uses.
                        apirquest.callback =  pointfragment1.exchangeResponseHandler;
                        apirquest.send(AppConfig.baseUrl.concat("/referrer/remove"), treemap);
                    }

                }
            }
            catch (Exception e2)
            {
                return;
            }


            }


            return;

        default:
        	PointFragment pointfragment2 = fragment;
            if (!CompatUtils.isOnline())
            {
        		int resId = 0x7f1300f8;
        		String msg = pointfragment2.getString(resId);
        		pointfragment2.showMessage(msg);

            } else{

            try
            {
            	String email = ServiceHolder.getSettingOrDefault("email", "");
            	if (email == null || email.trim().length() == 0)
            	{
                	int resId = 0x7f1300d0;
                	String msg = pointfragment2.getString(resId);
                	pointfragment2.showMessage(msg);
            	} else{
            		String memberType = ServiceHolder.getSettingOrDefault("member_type", "");
                	if (!memberType.equals("B") && !memberType.equals("F") &&
                        !memberType.equals("J")){
                        ((Button) pointfragment2.binding.usePointButton).setEnabled(false);
                        // subState takes the same 32-character cut of a random UUID as the login
                        // key and is also stored in CipherUtils.sessionKey, replacing any key a
                        // login left there.
                        UUID uuid = UUID.randomUUID();
                        String subState = uuid.toString().substring(0, 32);
                        CipherUtils.sessionKey = subState;
                        String deviceId =
                        Settings.Secure.getString(pointfragment2.requireActivity()
                            .getContentResolver(), "android_id");
                        String timeZone = TimeZone.getDefault().getID();
                        String language = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
                        TreeMap treemap = new TreeMap();
                        treemap.put("email", email);
                        treemap.put("subState", subState);
                        treemap.put("timeZone", timeZone);
                        treemap.put("language", language);
                        treemap.put("androidId", deviceId);
                        treemap.put("pushKey", AppPrefs.getString("push_token", ""));
                        treemap.put("resultCode", String.valueOf(AppConfig.versionCode));
                        // The selected spinner value is sent as resultMessage; it is the same
                        // spinner PointClickListener compares with the total before asking for
                        // confirmation.
                        String resultMessage = ((Spinner) pointfragment2.binding.resultSpinner)
                    		.getSelectedItem().toString();
                        treemap.put("resultMessage",resultMessage);
                        ApiRequest apirquest = ApiClient.instance.newRequest();
                        apirquest.callback =  pointfragment2.pointCallback;
                        apirquest.send(AppConfig.baseUrl.concat("/point/use"), treemap);
                    }

            	}

            }
            catch (Exception e2)
            {
                // Any exception, such as a missing spinner selection, ends the path without a
                // message.
                return;
            }

            }


            return;
        }
    }
}
