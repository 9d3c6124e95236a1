// Stand-in for AndroidX PreferenceManager: the preference screen's values live in the default SharedPreferences.
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

public class SettingsManager {
    public interface OnPreferenceTreeClickListener {
        boolean onPreferenceTreeClick(Preference preference);
    }

    /** No preference here opens a dialog, so the listener is never called. */
    public interface OnDisplayPreferenceDialogListener {
    }

    public final Context context;
    /** While true, writes gather in editor and are applied together. */
    public boolean noCommit;
    public SharedPreferences.Editor editor;
    public PreferenceGroup preferenceScreen;
    public OnPreferenceTreeClickListener treeClickListener;

    public SettingsManager(Context context) {
        this.context = context;
    }

    /**
     * Always the default file here; PreferenceManager also honours a set name, mode,
     * device-protected storage or a data store.
     */
    public SharedPreferences getSharedPreferences() {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }

    public SharedPreferences.Editor getEditor() {
        if (!noCommit) {
            return getSharedPreferences().edit();
        }
        if (editor == null) {
            editor = getSharedPreferences().edit();
        }
        return editor;
    }

    public void setOnPreferenceTreeClickListener(OnPreferenceTreeClickListener listener) {
        treeClickListener = listener;
    }

    /**
     * The listener is dropped, unlike PreferenceManager, which stores it for dialog preferences.
     */
    public void setOnDisplayPreferenceDialogListener(OnDisplayPreferenceDialogListener listener) {
    }
}
