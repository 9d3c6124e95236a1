/*
 * Main screen that builds the navigation drawer and keeps member and subscription state in step
 * with a remote service. Creation runs initBilling, which calls the superclass onCreate, requests
 * update info and sends a show-up report, before the layout is built. Each start may fetch a push
 * token, then registers the billing listener and a local receiver for sub_valid_date, then either
 * requests member info or refreshes the drawer header; each stop removes both registrations.
 * applyServerStatus takes a server JSON reply, stores the clock offset and validity dates in
 * AppConfig statics, and redraws the header.
 */
package com.galnerex.belsator.predictor2;

import E.f_2;

import I1.q_2;

import Y1.l_2;

import a.a_2;

import activity.ContextAvailableListener;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.icu.util.TimeZone;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import callbacks.TaskCompleteListener;

import com.google.android.gms.internal.measurement.g2_2;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import app.network.ApiRequest;
import common.BackgroundTask;
import common.LocationItemBinding;
import common.NavigationItemListener;

import app.compat.ApiClient;
import app.compat.CompatUtils;

import contracts.ResultContract;

import crypto.CipherUtils;

import d.e_2;

import app.belsator.data.DataWrapper;

import g.j_2;

import handlers.BillingResponseHandler;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Locale;
import java.util.TreeMap;
import java.util.UUID;

import app.main.AppConfig;
import main.DialogOkListener;
import app.main.MainMenuHandler;
import app.main.UpdateResponseHandler;
import main.UpdateStateListener;

import menu.MenuItemIds;

import navigation.ActionHandler;

import navui.NavViewDestinationListener;

import org.json.JSONObject;

import app.billing.PredictionFragment;

import prefs.AppPrefs;

import receivers.LocalReceiver;

import app.casino.ServiceHolder;

import state.ActivityStateProvider;

import t2.h;
import t2.m_2;

import ui.AppBarBinding;
import ui.BelsatorCasinoSettingsBinding;

import app.text.StringUtils;
import util.UpdateManager;

public class MainActivity extends j_2 {
	public l_2 appBarConfiguration;
	public DrawerLayout drawerLayout;
	public NavigationView navigationView;
	public LocationItemBinding binding;
	public String dialogUrl;
	/**
	 * Holds the last web dialog so onStop can dismiss it; dialogs from showMessageDialog are not
	 * kept here.
	 */
	public AlertDialog dialog;
	public PredictionFragment predictionFragment;

	public LocalReceiver subscriptionReceiver = new LocalReceiver(3, this);
	public Spinner firstSpinner;
	public Spinner secondSpinner;
	public Spinner thirdSpinner;
	public TextView titleView;
	/**
	 * Stays null until initBilling assigns it. onStart and onStop use it without a null check, so
	 * a failure before that assignment makes them throw into their catch blocks and show a toast.
	 */
	public UpdateManager billingClient = null;
	public UpdateStateListener billingListener = new UpdateStateListener();

	/**
	 * Instance field initializers, including the handlers declared further down, run before this
	 * body, so they already exist here.
	 */
	public MainActivity() {
		((BelsatorCasinoSettingsBinding) s.q).registerProvider("androidx:appcompat", new ActivityStateProvider(this));
		h(new ContextAvailableListener(this));
		// Both statics are overwritten on each construction; sendMemberInfo builds its address on
		// the mobile base and sendShowUp on the other.
		AppConfig.mobileBaseUrl = "https://www.predictor-service.example/predictor/belsator/mobile7";
		AppConfig.baseUrl = "https://www.predictor-service.example/predictor/belsator/index";
	}

	public MainMenuHandler memberInfoCallback = new MainMenuHandler(this);
	public UpdateResponseHandler showUpCallback = new UpdateResponseHandler(this);
	/**
	 * Built during construction, so the launcher exists before onCreate. It gets its own
	 * MainMenuHandler, separate from memberInfoCallback and navItemListener.
	 */
	public e_2 activityLauncher = k(new ResultContract(2), new MainMenuHandler(this));

	/**
	 * Does nothing without a stored email. Otherwise it posts the device details to the member
	 * info endpoint, and replies go to memberInfoCallback.
	 */
	public final void sendMemberInfo() {
		String email = ServiceHolder.getSettingOrDefault("email", null);

		if (email != null) {
			String deviceId;
			// A fresh value on each call, also kept in the static CipherUtils.subState that
			// onStart checks. A UUID string has 36 characters with hyphens at indexes 8, 13, 18
			// and 23, so the first 32 keep four hyphens and 28 hex digits.
			String subState = CipherUtils.subState = UUID.randomUUID().toString().substring(0, 32);
			deviceId = Settings.Secure.getString(getContentResolver(), "android_id");
			String timezoneId = TimeZone.getDefault().getID();
			String locale = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();

			// TreeMap sends keys in sorted order: androidId, email, language, pushKey, resultCode,
			// subState, timeZone.
			TreeMap<String, String> params = new TreeMap<String, String>();
			params.put("email", email);
			params.put("subState", subState);
			params.put("timeZone", timezoneId);
			params.put("language", locale);
			params.put("androidId", deviceId);
			// An empty string is sent when no push token is stored.
			params.put("pushKey", AppPrefs.getString("push_token", ""));
			// AppConfig.versionCode holds the app version code that initBilling sets.
			params.put("resultCode", String.valueOf(AppConfig.versionCode));

			ApiRequest apiRequest = ApiClient.instance.newRequest();
			apiRequest.callback = memberInfoCallback;
			apiRequest.send(AppConfig.mobileBaseUrl.concat("/member/info2"), params);

		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		// Must come first, because initBilling is what calls super.onCreate, so the superclass is
		// created before the layout and toolbar calls below.
		initBilling(savedInstanceState);


		// Any exception in layout or navigation setup aborts the remaining steps, including the
		// permission prompt and the network callback, and only shows its message as a toast.
		try {

			binding = LocationItemBinding.inflate(getLayoutInflater());

			this.setContentView((DrawerLayout) binding.root);
			AppBarBinding appBarBinding = AppBarBinding.bind((CoordinatorLayout) ((AppBarBinding) binding.appBarMain).root);
			titleView = (TextView) appBarBinding.titleView;
			firstSpinner = (Spinner) appBarBinding.firstSpinner;
			secondSpinner = (Spinner) appBarBinding.secondSpinner;
			thirdSpinner = (Spinner) appBarBinding.thirdSpinner;

			drawerLayout = (DrawerLayout) binding.drawerLayout;
			MenuItemIds.loginItemId = R.id.nav_login;
			MenuItemIds.settingItemId = R.id.nav_setting;
			MenuItemIds.firstItemId = 2131296703;
			t((Toolbar) appBarBinding.toolbar);
			m().C();
			navigationView = (NavigationView) binding.navView;
			int hbrid =  R.id.nav_home;
			HashSet<Integer> hashSet = new HashSet<Integer>();
			hashSet.add(hbrid);
			// nav_home is the only id in the set given to l_2 together with the drawer.
			l_2 newConfiguration = new l_2(hashSet, 29, drawerLayout);
			this.appBarConfiguration = newConfiguration;
			ActionHandler actionHandler = g2_2.d(this);

			l_2 configuration = this.appBarConfiguration;
			actionHandler.addListener(new y0.a_2(this, configuration));
			NavigationView navView = this.navigationView;
			navView.setNavigationItemSelectedListener(new NavigationItemListener(actionHandler, 8, navView));
			// The destination listener holds the NavigationView only through a WeakReference.
			actionHandler.addListener(new NavViewDestinationListener(new WeakReference(navView), actionHandler));

			// The app's own handler replaces the navigation listener set above
			navigationView.setNavigationItemSelectedListener(navItemListener);

			int permission = f_2.a(this, "android.permission.WRITE_EXTERNAL_STORAGE");
			// The prompt runs only when the write-storage permission is not granted, and 1 is
			// passed with it as the request code.
			if (permission != PackageManager.PERMISSION_GRANTED) {
				String[] PERMISSIONS_STORAGE = {
						"android.permission.WRITE_EXTERNAL_STORAGE"
				};
				// We don't have permission so prompt the user
				D.d_2.d(
						this,
						PERMISSIONS_STORAGE,
						1
				);
			}


			// Reached only if every step above succeeded.
			AppConfig.registerNetworkCallback(this);

		} catch (final Exception e) {
			Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public final void onStart() {
		super.onStart();

		try {

			// A missing or blank stored token triggers a fetch, so the fetch repeats on each start
			// until a token is saved.
			String push_token = AppPrefs.getString("push_token", null);
			if (push_token == null || push_token.trim().length() == 0) {
				C3.c_2 tokenStore = FirebaseMessaging.k;
				FirebaseMessaging messaging;
				synchronized (FirebaseMessaging.class) {
					messaging = FirebaseMessaging.getInstance(d3.g_2.b());
				}
				// Fetch the push token in the background
				h tokenSource = new h();
				// The fetch runs on the executor held by the messaging instance, not inline on
				// this thread. Its completion is handled by the listener attached next.
				messaging.f.execute(new BackgroundTask(messaging, 1, tokenSource));

				tokenSource.a.b(new TaskCompleteListener(6));
			}

			// Paired with removeListener in onStop, just as this receiver registration is paired
			// with unregisterReceiver there.
			billingClient.addListener(billingListener);
			broadcast.LocalBroadcaster.getInstance(this).registerReceiver(subscriptionReceiver, new IntentFilter("sub_valid_date"));

			String token = CipherUtils.subState;
			// Member info is requested again while inAppValidDate still holds this fixed value or
			// no subState exists in this process.
			if (AppConfig.inAppValidDate.equals("20210101000000") || token == null || token.trim().length() == 0) {
				// Without a stored email, sendMemberInfo never sets subState, so every start comes
				// back to this call. Once subState is set and the server has replaced the fixed
				// date, later starts take the else branch.
				sendMemberInfo();
			} else {
				updateNavHeader();
			}

			// The web dialog is offered only to users with no stored email, and showWebDialog
			// still needs dialogUrl to be set.
			String email = ServiceHolder.getSettingOrDefault("email", null);
			if (email == null) {
				showWebDialog();
			}

		} catch (final Exception e) {
			Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}

	@Override
	public final void onStop() {
		super.onStop();

		try {
			billingClient.removeListener(billingListener);
			broadcast.LocalBroadcaster.getInstance(this).unregisterReceiver(subscriptionReceiver);

			// The stored dialog is closed on stop; one that is already closed is skipped.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}

		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Also serves as this activity's super.onCreate call, so it must run once per creation and
	 * before any view work.
	 */
	public final void initBilling(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		try {
			PackageInfo info = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
			int apiVersion = Build.VERSION.SDK_INT;
			// From API 28 the long version code is cast to int, which keeps its low 32 bits; older
			// versions read the int field.
			AppConfig.versionCode = apiVersion >= 28 ? (int) info.getLongVersionCode() : info.versionCode;

			// API 26 and later create a notification channel. Earlier versions open the system
			// notification settings screen for this package instead.
			if (apiVersion >= 26) {
				NotificationManager manager = getSystemService(NotificationManager.class);

				com.android.billingclient.api.a_2.n();
				NotificationChannel serviceChannel = com.android.billingclient.api.a_2.c();
				com.android.billingclient.api.a_2.o(serviceChannel);

				manager.createNotificationChannel(serviceChannel);
			} else {
				Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
				intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
				startActivity(intent);
			}

			// An exception earlier in this try skips this assignment and leaves billingClient
			// null.
			billingClient = a_2.b(this);

			m_2 task = billingClient.requestUpdateInfo();

			UpdateResponseHandler upCallback = new UpdateResponseHandler(this);
			// getClass throws NullPointerException on a null task before any handler is attached.
			task.getClass();
			q_2 e = t2.i_2.a;
			// Both handlers are attached to the same task with the executor read from t2.i_2.a.
			task.d(e, upCallback);

			BillingResponseHandler billingTokenCallback = new BillingResponseHandler(8, this);
			task.c(e, billingTokenCallback);

			// Runs last, so any earlier exception in this method skips the show-up report.
			sendShowUp();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
		}

	}

	public final MainMenuHandler navItemListener = new MainMenuHandler(this);
	public DataWrapper dataWrapper = DataWrapper.getInstance();

	/**
	 * Sends only the time zone and locale, with replies going to showUpCallback. For language en
	 * and country US the locale is en_US; an empty country gives en_.
	 */
	public final void sendShowUp() {
		String timezoneId = TimeZone.getDefault().getID();
		String locale = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();

		TreeMap<String, String> params = new TreeMap<String, String>();
		params.put("timeZone", timezoneId);
		params.put("language", locale);

		ApiRequest apiRequest = ApiClient.instance.newRequest();
		apiRequest.callback = showUpCallback;
		apiRequest.send(AppConfig.baseUrl.concat("/showup"), params);


	}


	/**
	 * Name, email and the hidden login item change only when an email is stored, but the validity
	 * date is redrawn on every call.
	 */
	public final void updateNavHeader() {
		String email = ServiceHolder.getSettingOrDefault("email", null);
		String userName = ServiceHolder.getSettingOrDefault("nickname",
				getString(R.string.default_nickname));


		if (email != null) {
			TextView nav_user = (TextView)navigationView.w.p.getChildAt(0).findViewById(R.id.textViewNickname);
			nav_user.setText(userName);
			TextView userEmail = (TextView)navigationView.w.p.getChildAt(0).findViewById(R.id.textViewEmail);
			userEmail.setText(email);

			MenuItem upgrade = navigationView.getMenu().findItem(R.id.nav_login);

			upgrade.setVisible(false);
		}

		TextView dateText = (TextView)navigationView.w.p.getChildAt(0).findViewById(R.id.validDate);
		// Only a current time strictly after this value takes the expired branch, so a date equal
		// to now still counts as valid.
		long dataMillis = AppPrefs.toMillis(AppConfig.inAppValidDate);

		String text;


		// The date is colored by whether it has already passed
		if (System.currentTimeMillis() > dataMillis) {
			// Both branches format the same text; only the color differs.
			text = CompatUtils.reformatTimestamp(AppConfig.inAppValidDate);
			dateText.setTextColor(E.b_2.a(this, R.color.date_expired));
		} else {
			text = CompatUtils.reformatTimestamp(AppConfig.inAppValidDate);
			dateText.setTextColor(E.b_2.a(this, R.color.date_valid));
		}
		dateText.setText(text);
	}

	/**
	 * The dialog is not kept in the field, so onStop does not dismiss it. The OK button has no
	 * listener and simply closes the dialog.
	 */
	public final void showMessageDialog(String message) {
		AlertDialog.Builder builder;

		builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.ic_dialog);
		builder.setTitle(android.R.string.dialog_alert_title);
		builder.setMessage(message);
		builder.setPositiveButton(android.R.string.ok, null);
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * A null or empty dialogUrl shows nothing, and any exception while building or loading the
	 * dialog is dropped without a message.
	 */
	public final void showWebDialog() {
		try {
			if (!StringUtils.isEmpty(dialogUrl)) {
				AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

				View promptView = getLayoutInflater().inflate(R.layout.popup_webview, null);

				dialogBuilder.setView(promptView);

				WebView webView = promptView.findViewById(R.id.webView);
				// JavaScript runs in the loaded page, and the plain WebViewClient keeps link
				// navigation inside this WebView rather than handing it to another app.
				webView.getSettings().setJavaScriptEnabled(true);
				webView.setWebViewClient(new WebViewClient());
				webView.loadUrl(dialogUrl);

				dialogBuilder.setPositiveButton(android.R.string.ok, new DialogOkListener());

				dialog = dialogBuilder.create();
				dialog.show();

			}
		} catch (Exception e) {
		}
	}

	/**
	 * The status fields are read in order inside one try, so a missing current_time or
	 * inapp_valid_date key throws there and leaves the later AppConfig values unchanged. time_gap
	 * is read in its own try, so a missing time_gap changes nothing else, and the header is
	 * redrawn in every case.
	 */
	public static void applyServerStatus(MainActivity activity, JSONObject result) {
		try {
			String currentTime = result.getString("current_time");
			// The server time text is converted to the device time zone before parsing, so both
			// sides of the offset are read in the same zone.
			String today = AppPrefs.convertTimeZone(currentTime, TimeZone.getDefault().getID());
			long serverTime = AppPrefs.toMillis(today);
			// lastCheckTime records when this reply was applied, and the same value is the phone
			// time compared below.
			AppConfig.lastCheckTime = System.currentTimeMillis();
			// Phone time passes through the same timestamp text as server time, so both are
			// compared at that text's precision. If the server reads 12:00:05 and the phone reads
			// 12:00:00, serverTimeOffset becomes 5000.
			long phoneTime = AppPrefs.toMillis(AppPrefs.formatDateTime(AppConfig.lastCheckTime));

			// Offset between the server clock and the device clock
			AppConfig.serverTimeOffset = serverTime - phoneTime;
			String validDate = result.getString("inapp_valid_date");
			// A blank value keeps the previous inAppValidDate.
			if (validDate != null && validDate.trim().length() > 0) {
				AppConfig.inAppValidDate = validDate;
			}

			// Unlike inAppValidDate, a blank sub_valid_date clears the stored value to null.
			String subValidDate = result.getString("sub_valid_date");
			if (subValidDate != null && subValidDate.trim().length() > 0) {
				AppConfig.subValidDate = subValidDate;
			} else {
				AppConfig.subValidDate = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// Boolean.valueOf gives true only for the text true in any letter case; anything else,
			// such as yes or 1, gives false.
			AppConfig.timeGap = Boolean.valueOf(result.getString("time_gap"));

		} catch (Exception e) {

		}

		activity.updateNavHeader();
	}
}
