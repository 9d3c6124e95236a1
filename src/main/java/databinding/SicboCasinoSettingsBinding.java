/*
 * Holds the big/small and even/odd pattern lists of the casino settings layout as final fields,
 * for the settings screen to fill.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

/** The views of the casino settings layout: the four colour-mode radios and the two pattern lists. */
public final class SicboCasinoSettingsBinding {
    public final RecyclerView bsRecyclerView;
    public final RecyclerView oeRecyclerView;

    public SicboCasinoSettingsBinding(LinearLayout rootView, RadioButton betColor0, RadioButton betColor1,
            RadioButton betColor2, RadioButton betColor3, RecyclerView bsRecyclerView, RecyclerView oeRecyclerView) {
        // The big/small list comes first in the arguments and the even/odd list second; swapping
        // them still compiles.
        this.bsRecyclerView = bsRecyclerView;
        this.oeRecyclerView = oeRecyclerView;
    }
}
