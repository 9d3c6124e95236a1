// Stand-in for AndroidX Preference: one row of the preference screen.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.home.listeners.MultiActionClickListener;

import settings.SettingsManager;

public class Preference {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    public final String key;
    public final CharSequence title;
    public final CharSequence summary;
    public SettingsManager manager;

    public Preference(Context context, AttributeSet attrs) {
        this.key = attrs.getAttributeValue(ANDROID, "key");
        this.title = text(context, attrs, "title");
        this.summary = text(context, attrs, "summary");
    }

    private static CharSequence text(Context context, AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(ANDROID, name, 0);
        return res != 0 ? context.getText(res) : attrs.getAttributeValue(ANDROID, name);
    }

    public void onAttachedToHierarchy(SettingsManager manager) {
        this.manager = manager;
    }

    public void onDetached() {
        manager = null;
    }

    /** The row: title and summary; a tap goes to r(View). */
    public View createView(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setPadding(32, 24, 32, 24);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        texts.addView(titleView);
        if (summary != null) {
            TextView summaryView = new TextView(context);
            summaryView.setText(summary);
            texts.addView(summaryView);
        }
        row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        row.setOnClickListener(new MultiActionClickListener(8, this));
        return row;
    }

    protected void onClick() {
    }

    /** performClick(View). */
    public void r(View view) {
        onClick();
        if (manager != null && manager.treeClickListener != null) {
            manager.treeClickListener.onPreferenceTreeClick(this);
        }
    }
}
