// Stand-in for AndroidX PreferenceFragmentCompat: shows the preference screen as a list of rows.
package app.casino;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.preference.Preference;

import fragment.FragmentHost;

import settings.SettingsManager;

public abstract class BasePreferenceFragment extends FragmentHost
        implements SettingsManager.OnPreferenceTreeClickListener, SettingsManager.OnDisplayPreferenceDialogListener {
    public SettingsManager preferenceManager;
    public boolean havePrefs;
    public boolean initDone;
    private LinearLayout list;
    /** Message 1 binds the preferences to the list. */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                bindPreferences();
            }
        }
    };

    /** onCreatePreferences: sets the screen, rooted at the preference with key rootKey if not null. */
    public abstract void showPreferenceScreen(String rootKey);

    public SettingsManager getPreferenceManager() {
        return preferenceManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceManager = new SettingsManager(requireContext());
        Bundle args = getArguments();
        showPreferenceScreen(args == null ? null : args.getString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A ScrollView holding a LinearLayout, where the library's fragment shows the preferences
        // in a RecyclerView.
        ScrollView scroll = new ScrollView(requireContext());
        list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        return scroll;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (havePrefs) {
            bindPreferences();
        }
        initDone = true;
    }

    @Override
    public void onDestroyView() {
        handler.removeMessages(1);
        list = null;
        super.onDestroyView();
    }

    private void bindPreferences() {
        if (list == null || preferenceManager.preferenceScreen == null) {
            return;
        }
        list.removeAllViews();
        for (Preference preference : preferenceManager.preferenceScreen.children) {
            list.addView(preference.createView(requireContext()));
        }
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        return false;
    }
}
