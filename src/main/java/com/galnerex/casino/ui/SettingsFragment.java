/*
 * Settings screen built on a preference fragment. onViewCreated borrows the host MainActivity's
 * shared title, spinners and drawer, configures them for this screen, and registers an options
 * menu provider on the view lifecycle. showPreferenceScreen inflates login_preferences through the
 * preference manager and installs either the whole screen or a nested screen as the root.
 * showError reports a message in a simple alert dialog.
 */
package com.galnerex.casino.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import com.galnerex.belsator.predictor2.MainActivity;
import com.galnerex.belsator.predictor2.R;
import com.google.android.gms.internal.measurement.g2_2;

import java.util.HashMap;

import activity.HostActivity;

import app.casino.BasePreferenceFragment;

import app.home.listeners.OptionsMenuHandler;

import core.MenuProviderRegistry;

import fragment.FragmentTask;
import fragment.ViewLifecycleOwner;

import menu.LiveDataObserver;
import menu.ObserverEntry;

import navigation.ActionHandler;

import settings.SettingsInflater;
import settings.SettingsManager;

import format.HtmlFormatter;

public class SettingsFragment extends BasePreferenceFragment {
    public ActionHandler viewInjector;
    public TextView statusText;
    public Spinner spinnerOne;
    public Spinner spinnerTwo;
    public Spinner spinnerThree;
    public DrawerLayout drawerLayout;
    public String pendingKey;
    public final OptionsMenuHandler accountCallback = new OptionsMenuHandler(3, this);
    public final FragmentTask preferenceCallback = new FragmentTask(11, this);

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The host views are looked up once and cached. The cast requires the host to be a
        // MainActivity, and any other activity throws ClassCastException.
        if (this.spinnerOne == null) {
            MainActivity activityMainActivity = (MainActivity) requireActivity();
            this.statusText = activityMainActivity.titleView;
            this.spinnerOne = activityMainActivity.firstSpinner;
            this.spinnerTwo = activityMainActivity.secondSpinner;
            this.spinnerThree = activityMainActivity.thirdSpinner;
            this.drawerLayout = activityMainActivity.drawerLayout;
        }
        this.statusText.setText(R.string.settings_title);
        this.statusText.setVisibility(0);
        this.spinnerOne.setVisibility(8);
        this.spinnerTwo.setVisibility(8);
        this.spinnerThree.setVisibility(8);
        this.drawerLayout.setDrawerLockMode(1);
        this.viewInjector = g2_2.e(view);
        // Registers the options menu provider for the view lifecycle, replacing an earlier registration.
        HostActivity hostActivity = requireActivity();
        ViewLifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        MenuProviderRegistry registry = hostActivity.menuHost;
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        HashMap providers = (HashMap) registry.providers;
        OptionsMenuHandler optionsMenuHandler = this.accountCallback;
        // Because the entry is keyed on the same handler object, recreating the view leaves
        // exactly one entry. The old observer is detached from its lifecycle and then nulled.
        ObserverEntry previousEntry = (ObserverEntry) providers.remove(optionsMenuHandler);
        if (previousEntry != null) {
            previousEntry.lifecycle.f(previousEntry.observer);
            previousEntry.observer = null;
        }
        LiveDataObserver liveDataObserver = new LiveDataObserver(registry, optionsMenuHandler);
        providers.put(optionsMenuHandler, new ObserverEntry(lifecycle, liveDataObserver));
    }

    @Override
    public final void showPreferenceScreen(String str) {
        SettingsManager settingsManager = this.preferenceManager;
        if (settingsManager == null) {
            // preferenceManager is only available after super.onCreate, so an earlier call fails
            // here.
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context context = requireContext();
        // noCommit stays true only while the XML is inflated and attached to the hierarchy. Any
        // editor left on the manager is then applied once, and the flag is cleared afterwards.
        settingsManager.noCommit = true;
        SettingsInflater settingsInflater = new SettingsInflater(context, settingsManager);
        XmlResourceParser xml = context.getResources().getXml(R.xml.login_preferences);
        PreferenceGroup inflatedGroup;
        try {
            inflatedGroup = settingsInflater.inflate(xml);
        } finally {
            // The parser is closed even when inflation throws.
            xml.close();
        }
        PreferenceScreen inflatedScreen = (PreferenceScreen) inflatedGroup;
        Preference preference = inflatedScreen;
        preference.onAttachedToHierarchy(settingsManager);
        SharedPreferences.Editor editor = settingsManager.editor;
        if (editor != null) {
            editor.apply();
        }
        settingsManager.noCommit = false;
        // A non-null key selects a nested screen as the root.
        if (str != null) {
            // A key that is missing or names an ordinary preference throws
            // IllegalArgumentException.
            preference = inflatedScreen.findPreference(str);
            if (!(preference instanceof PreferenceScreen)) {
                throw new IllegalArgumentException(HtmlFormatter.concat("Preference object with key ", str, " is not a PreferenceScreen"));
            }
        }
        PreferenceScreen preferenceScreen = (PreferenceScreen) preference;
        SettingsManager currentManager = this.preferenceManager;
        PreferenceGroup preferenceGroup = currentManager.preferenceScreen;
        // Passing the screen that is already the root does nothing. Otherwise the old root is
        // detached and the new one installed. Once init is done, message 1 is posted to the
        // handler only if none is queued, so repeated calls trigger a single rebuild.
        if (preferenceScreen != preferenceGroup) {
            if (preferenceGroup != null) {
                preferenceGroup.onDetached();
            }
            currentManager.preferenceScreen = preferenceScreen;
            if (preferenceScreen != null) {
                this.havePrefs = true;
                if (this.initDone) {
                    Handler handler = this.handler;
                    if (!handler.hasMessages(1)) {
                        handler.obtainMessage(1).sendToTarget();
                    }
                }
            }
        }
    }

    public final void showError(String message) {
        // A detached fragment has no context to build a dialog from, so the message is dropped.
        if (getContext() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The dialog uses the platform alert title and an OK button with no listener, so OK only
        // dismisses it.
        builder.setIcon(R.drawable.ic_dialog);
        builder.setTitle(android.R.string.dialog_alert_title);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.create().show();
    }
}
