package A3;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of a casino row: the row, its settings icon, the location and the name. */
public final class G_2 {
    public final LinearLayout o;
    public final ImageView p;
    public final TextView q;
    public final TextView r;

    public G_2(LinearLayout o, ImageView p, TextView q, TextView r) {
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
    }
}
