package A3;

import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of a point row: the row, its date, nickname, point value and running total. */
public final class I_2 {
    public final LinearLayout o;
    public final TextView p;
    public final TextView r;
    public final TextView s;
    public final TextView t;

    public I_2(LinearLayout o, TextView p, TextView r, TextView s, TextView t, int kind) {
        this.o = o;
        this.p = p;
        this.r = r;
        this.s = s;
        this.t = t;
    }
}
