/*
 * Login and registration screen. onCreate adds a back-press callback and registers an
 * activity-result launcher, which must happen before any view exists. onCreateView inflates
 * login_screen and gathers its required views into a FragmentBinding. onViewCreated then
 * configures the host activity's shared title, spinners and drawer, wires the buttons, registers
 * an options menu provider, and immediately starts the Google account chooser;
 * accountChooserCallback receives the result. isEmulator is a standalone static test on Build
 * fields.
 */
package com.galnerex.casino.ui;

import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.galnerex.belsator.predictor2.R;
import com.google.android.gms.internal.measurement.g2_2;
import com.google.android.gms.internal.play_billing.F0_2;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import activity.HostActivity;

import app.billing.BaseCasinoFragment;
import app.billing.LoginCallback;
import app.billing.LoginClickListener;

import app.casino.ServiceHolder;

import app.home.listeners.OptionsMenuHandler;

import app.main.AppConfig;

import binding.FragmentBinding;

import contracts.ResultContract;

import core.MenuProviderRegistry;

import fragment.BackPressCallback;
import fragment.PreAttachRegistration;
import fragment.RegistryProvider;
import fragment.ResultLauncher;
import fragment.ViewLifecycleOwner;

import handlers.TablePresenter;

import menu.LiveDataObserver;
import menu.ObserverEntry;

import navigation.ActionHandler;

public class LoginFragment extends BaseCasinoFragment {
    public FragmentBinding binding;
    public ActionHandler viewInjector;
    /**
     * Created in onCreate and used in onViewCreated, so onCreate must have run before the view is
     * created.
     */
    public ResultLauncher accountPickerLauncher;
    public long lastClickTime = 0L;
    public final int maxRetries;
    public final BackPressCallback connectivityCallback;
    public final TablePresenter accountChooserCallback;
    public final OptionsMenuHandler loginStateObserver;
    public final RegistryProvider accountRegistryProvider;
    public final LoginCallback accountLoginCallback;
    public String pendingEmail;
    public final RegistryProvider resultRegistryProvider;
    public final LoginCallback loginCallback;

    public LoginFragment() {
        maxRetries = 10;
        connectivityCallback = new BackPressCallback(this, 3);
        accountChooserCallback = new TablePresenter(this);
        loginStateObserver = new OptionsMenuHandler(2, this);
        accountRegistryProvider = new RegistryProvider(this, 2);
        accountLoginCallback = new LoginCallback(this, 1);
        pendingEmail = null;
        resultRegistryProvider = new RegistryProvider(this, 1);
        loginCallback = new LoginCallback(this, 0);
    }

    /**
     * Returns true as soon as any marker matches. The markers are: brand and device both starting
     * with "generic", a fingerprint starting with "generic" or "unknown", hardware containing
     * "goldfish" or "ranchu", listed model or manufacturer strings, or listed product substrings.
     * For example, brand "generic" with device "x" fails the first test and falls through to the
     * fingerprint check. Any product containing "sdk" matches through the plain "sdk" test alone.
     */
    public static boolean isEmulator() {
        if (!Build.BRAND.startsWith("generic") || !Build.DEVICE.startsWith("generic")) {
            String str = Build.FINGERPRINT;
            if (!str.startsWith("generic") && !str.startsWith("unknown")) {
                String str2 = Build.HARDWARE;
                if (!str2.contains("goldfish") && !str2.contains("ranchu")) {
                    String str3 = Build.MODEL;
                    if (!str3.contains("google_sdk") && !str3.contains("Emulator") && !str3.contains("Android SDK built for x86") && !Build.MANUFACTURER.contains("Genymotion")) {
                        String str4 = Build.PRODUCT;
                        if (!str4.contains("sdk_google") && !str4.contains("google_sdk") && !str4.contains("sdk") && !str4.contains("sdk_x86") && !str4.contains("vbox86p") && !str4.contains("emulator") && !str4.contains("simulator")) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        bindViews();
        // Registers the options menu provider for the view lifecycle, replacing an earlier registration.
        HostActivity hostActivity = requireActivity();
        ViewLifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        MenuProviderRegistry registry = hostActivity.menuHost;
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        HashMap providers = (HashMap) registry.providers;
        OptionsMenuHandler optionsMenuHandler = this.loginStateObserver;
        // Because the entry is keyed on the same handler object, recreating the view leaves
        // exactly one entry. The old entry's observer is detached from its lifecycle and then
        // nulled.
        ObserverEntry previousEntry = (ObserverEntry) providers.remove(optionsMenuHandler);
        if (previousEntry != null) {
            previousEntry.lifecycle.f(previousEntry.observer);
            previousEntry.observer = null;
        }
        LiveDataObserver liveDataObserver = new LiveDataObserver(registry, optionsMenuHandler);
        providers.put(optionsMenuHandler, new ObserverEntry(lifecycle, liveDataObserver));
        // The shared title shows the login and register strings joined by " / ".
        this.titleView.setText(getString(R.string.login_title) + " / " + getString(R.string.register_title));
        this.titleView.setVisibility(0);
        this.firstSpinner.setVisibility(8);
        this.secondSpinner.setVisibility(8);
        this.thirdSpinner.setVisibility(8);
        this.drawerLayout.setDrawerLockMode(1);
        ((Button) this.binding.loginButton).setOnClickListener(new LoginClickListener(this, 0));
        ((Button) this.binding.registerButton).setOnClickListener(new LoginClickListener(this, 1));
        ((TextView) this.binding.messageView).setText(Html.fromHtml(getString(R.string.login_intro), 63));
        AppConfig.registerNetworkCallback(getContext());
        this.viewInjector = g2_2.e(view);
        // The register button is enabled only when "can_register" is absent or exactly "T". Any
        // other value leaves the button as the layout defines it.
        String setting = ServiceHolder.getInstance().getSetting("can_register");
        if (setting == null || setting.equals("T")) {
            ((Button) this.binding.registerButton).setEnabled(true);
        }
        ((EditText) this.binding.emailInput).setOnClickListener(new LoginClickListener(this, 2));
        // Lets the user pick a Google account.
        Intent intentNewChooseAccountIntent = AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"}, null, null, null, null);
        // Runs on every view creation, so returning to this screen shows the account chooser
        // again.
        this.accountPickerLauncher.launch(intentNewChooseAccountIntent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Passing this fragment as the owner ties the callback to the fragment's lifecycle.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, this.connectivityCallback);
        ResultContract resultContract = new ResultContract(1);
        RegistryProvider registryProvider = new RegistryProvider(this, 0);
        // Registration is only allowed before a view exists; afterwards this throws
        // IllegalStateException.
        if (getView() != null) {
            throw new IllegalStateException("Fragment " + this + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        // The same AtomicReference is handed to both the pre-attach registration and the launcher,
        // which is how the launcher connects to whatever that registration stores when the
        // fragment attaches.
        AtomicReference atomicReference = new AtomicReference();
        registerOnPreAttachListener(new PreAttachRegistration(this, registryProvider, atomicReference, resultContract, this.accountChooserCallback));
        this.accountPickerLauncher = new ResultLauncher(atomicReference);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(R.layout.login_screen, viewGroup, false);
        // Looks up each required child view; a missing one is reported by its resource name.
        int i = R.id.btnLogin;
        Button button = (Button) F0_2.j(viewInflate, R.id.btnLogin);
        if (button != null) {
            i = R.id.btnRegister;
            Button button2 = (Button) F0_2.j(viewInflate, R.id.btnRegister);
            if (button2 != null) {
                i = R.id.editTextConfirm;
                EditText editText = (EditText) F0_2.j(viewInflate, R.id.editTextConfirm);
                if (editText != null) {
                    i = R.id.editTextEmail;
                    EditText editText2 = (EditText) F0_2.j(viewInflate, R.id.editTextEmail);
                    if (editText2 != null) {
                        i = R.id.editTextNickname;
                        EditText editText3 = (EditText) F0_2.j(viewInflate, R.id.editTextNickname);
                        if (editText3 != null) {
                            i = R.id.editTextPassword;
                            EditText editText4 = (EditText) F0_2.j(viewInflate, R.id.editTextPassword);
                            if (editText4 != null) {
                                // The root is cast to LinearLayout. Label views are only checked
                                // for presence and are not kept in the binding.
                                LinearLayout linearLayout = (LinearLayout) viewInflate;
                                i = R.id.labelView1;
                                if (((TextView) F0_2.j(viewInflate, R.id.labelView1)) != null) {
                                    i = R.id.textViewCasinos;
                                    if (((TextView) F0_2.j(viewInflate, R.id.textViewCasinos)) != null) {
                                        i = R.id.labelView3;
                                        if (((TextView) F0_2.j(viewInflate, R.id.labelView3)) != null) {
                                            i = R.id.labelView6;
                                            if (((TextView) F0_2.j(viewInflate, R.id.labelView6)) != null) {
                                                i = R.id.textViewInfo;
                                                TextView textView = (TextView) F0_2.j(viewInflate, R.id.textViewInfo);
                                                if (textView != null) {
                                                    i = R.id.labelView8;
                                                    if (((TextView) F0_2.j(viewInflate, R.id.labelView8)) != null) {
                                                        // Only the root, two buttons, four inputs and the
                                                        // info text are kept for later use.
                                                        this.binding = new FragmentBinding(linearLayout, button, button2, editText, editText2, editText3, editText4, textView);
                                                        return linearLayout;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails, and it names that view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
