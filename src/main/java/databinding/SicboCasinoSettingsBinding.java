package databinding;

import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

/** The views of the casino settings layout: the four colour-mode radios and the two pattern lists. */
public final class SicboCasinoSettingsBinding {
    public final LinearLayout rootView;
    public final RadioButton betColor0;
    public final RadioButton betColor1;
    public final RadioButton betColor2;
    public final RadioButton betColor3;
    public final RecyclerView bsRecyclerView;
    public final RecyclerView oeRecyclerView;

    public SicboCasinoSettingsBinding(LinearLayout rootView, RadioButton betColor0, RadioButton betColor1,
            RadioButton betColor2, RadioButton betColor3, RecyclerView bsRecyclerView, RecyclerView oeRecyclerView) {
        this.rootView = rootView;
        this.betColor0 = betColor0;
        this.betColor1 = betColor1;
        this.betColor2 = betColor2;
        this.betColor3 = betColor3;
        this.bsRecyclerView = bsRecyclerView;
        this.oeRecyclerView = oeRecyclerView;
    }
}
