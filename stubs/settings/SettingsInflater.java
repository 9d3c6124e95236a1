// Stand-in for AndroidX PreferenceInflater: builds the preferences of a preference XML resource.
package settings;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import java.util.ArrayDeque;

import org.xmlpull.v1.XmlPullParser;

public class SettingsInflater {
    private final Context context;

    /**
     * The manager is ignored, unlike PreferenceInflater, which attaches the inflated root to its
     * manager.
     */
    public SettingsInflater(Context context, SettingsManager manager) {
        this.context = context;
    }

    /** The root group; a tag without a package names an androidx.preference class. */
    public PreferenceGroup inflate(XmlResourceParser parser) {
        AttributeSet attrs = Xml.asAttributeSet(parser);
        ArrayDeque<Preference> open = new ArrayDeque<>();
        PreferenceGroup root = null;
        try {
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.END_TAG) {
                    open.pop();
                } else if (type == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    // Intent and extra tags are not special here and go through reflection, unlike
                    // PreferenceInflater, which reads them into the parent preference.
                    Preference item = (Preference) Class.forName(name.contains(".") ? name : "androidx.preference." + name)
                            .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
                    if (root == null) {
                        root = (PreferenceGroup) item;
                    } else {
                        ((PreferenceGroup) open.peek()).addPreference(item);
                    }
                    open.push(item);
                }
            }
        } catch (Exception ex) {
            throw new IllegalStateException("Cannot inflate the preferences", ex);
        }
        return root;
    }
}
