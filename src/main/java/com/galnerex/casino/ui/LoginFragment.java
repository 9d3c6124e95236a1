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
        ObserverEntry previousEntry = (ObserverEntry) providers.remove(optionsMenuHandler);
        if (previousEntry != null) {
            previousEntry.lifecycle.f(previousEntry.observer);
            previousEntry.observer = null;
        }
        LiveDataObserver liveDataObserver = new LiveDataObserver(registry, optionsMenuHandler);
        providers.put(optionsMenuHandler, new ObserverEntry(lifecycle, liveDataObserver));
        this.titleView.setText(getString(2131952009) + " / " + getString(2131951980));
        this.titleView.setVisibility(0);
        this.firstSpinner.setVisibility(8);
        this.secondSpinner.setVisibility(8);
        this.thirdSpinner.setVisibility(8);
        this.drawerLayout.setDrawerLockMode(1);
        ((Button) this.binding.loginButton).setOnClickListener(new LoginClickListener(this, 0));
        ((Button) this.binding.registerButton).setOnClickListener(new LoginClickListener(this, 1));
        ((TextView) this.binding.messageView).setText(Html.fromHtml(getString(2131951859), 63));
        AppConfig.registerNetworkCallback(getContext());
        this.viewInjector = g2_2.e(view);
        String setting = ServiceHolder.getInstance().getSetting("can_register");
        if (setting == null || setting.equals("T")) {
            ((Button) this.binding.registerButton).setEnabled(true);
        }
        ((EditText) this.binding.emailInput).setOnClickListener(new LoginClickListener(this, 2));
        // Lets the user pick a Google account.
        Intent intentNewChooseAccountIntent = AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"}, null, null, null, null);
        this.accountPickerLauncher.launch(intentNewChooseAccountIntent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, this.connectivityCallback);
        ResultContract resultContract = new ResultContract(1);
        RegistryProvider registryProvider = new RegistryProvider(this, 0);
        if (getView() != null) {
            throw new IllegalStateException("Fragment " + this + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        AtomicReference atomicReference = new AtomicReference();
        registerOnPreAttachListener(new PreAttachRegistration(this, registryProvider, atomicReference, resultContract, this.accountChooserCallback));
        this.accountPickerLauncher = new ResultLauncher(atomicReference);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(2131492923, viewGroup, false);
        // Looks up each required child view; a missing one is reported by its resource name.
        int i = 2131296371;
        Button button = (Button) F0_2.j(viewInflate, 2131296371);
        if (button != null) {
            i = 2131296377;
            Button button2 = (Button) F0_2.j(viewInflate, 2131296377);
            if (button2 != null) {
                i = 2131296461;
                EditText editText = (EditText) F0_2.j(viewInflate, 2131296461);
                if (editText != null) {
                    i = 2131296462;
                    EditText editText2 = (EditText) F0_2.j(viewInflate, 2131296462);
                    if (editText2 != null) {
                        i = 2131296463;
                        EditText editText3 = (EditText) F0_2.j(viewInflate, 2131296463);
                        if (editText3 != null) {
                            i = 2131296464;
                            EditText editText4 = (EditText) F0_2.j(viewInflate, 2131296464);
                            if (editText4 != null) {
                                LinearLayout linearLayout = (LinearLayout) viewInflate;
                                i = 2131296923;
                                if (((TextView) F0_2.j(viewInflate, 2131296923)) != null) {
                                    i = 2131296924;
                                    if (((TextView) F0_2.j(viewInflate, 2131296924)) != null) {
                                        i = 2131296925;
                                        if (((TextView) F0_2.j(viewInflate, 2131296925)) != null) {
                                            i = 2131296946;
                                            if (((TextView) F0_2.j(viewInflate, 2131296946)) != null) {
                                                i = 2131296983;
                                                TextView textView = (TextView) F0_2.j(viewInflate, 2131296983);
                                                if (textView != null) {
                                                    i = 2131296998;
                                                    if (((TextView) F0_2.j(viewInflate, 2131296998)) != null) {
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
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
