/*
 * Holds the four views of one casino row in final fields, set once by the constructor, so list
 * code can fill a row without searching the view tree again.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of a casino row: the row, its settings icon, the location and the name. */
public final class CasinoRowBinding {
    public final LinearLayout root;
    public final ImageView settingsIcon;
    public final TextView locationText;
    public final TextView nameText;

    /**
     * Takes views the caller has already found and stores them as given, with no lookup or null
     * check here.
     */
    public CasinoRowBinding(LinearLayout root, ImageView settingsIcon, TextView locationText, TextView nameText) {
        this.root = root;
        this.settingsIcon = settingsIcon;
        this.locationText = locationText;
        this.nameText = nameText;
    }
}
