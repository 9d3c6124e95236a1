// Stand-in for AndroidX CheckBoxPreference: an on/off value kept under its key.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import settings.SettingsManager;

public class CheckBoxPreference extends Preference {
    private final boolean defaultValue;
    private boolean checked;
    private CheckBox box;

    public CheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultValue = attrs.getAttributeBooleanValue(ANDROID, "defaultValue", false);
    }

    /** Takes the stored value, or stores the default when there is none. */
    @Override
    public void onAttachedToHierarchy(SettingsManager manager) {
        super.onAttachedToHierarchy(manager);
        if (manager.getSharedPreferences().contains(key)) {
            checked = manager.getSharedPreferences().getBoolean(key, defaultValue);
        } else {
            setChecked(defaultValue);
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        if (box != null) {
            box.setChecked(checked);
        }
        if (manager != null) {
            android.content.SharedPreferences.Editor editor = manager.getEditor().putBoolean(key, checked);
            if (!manager.noCommit) {
                editor.apply();
            }
        }
    }

    @Override
    public View createView(Context context) {
        ViewGroup row = (ViewGroup) super.createView(context);
        box = new CheckBox(context);
        box.setChecked(checked);
        box.setClickable(false);
        box.setFocusable(false);
        row.addView(box);
        return row;
    }

    @Override
    protected void onClick() {
        setChecked(!checked);
    }
}
