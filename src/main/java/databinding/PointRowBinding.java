/*
 * Keeps the five views of one point row in final fields, filled once by the constructor, so the
 * list code can set the date, nickname, point and total text directly.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of a point row: the row, its date, nickname, point value and running total. */
public final class PointRowBinding {
    public final LinearLayout root;
    public final TextView dateText;
    public final TextView nicknameText;
    public final TextView pointText;
    public final TextView totalText;

    /**
     * The views are stored exactly as passed, with no lookup.
     */
    public PointRowBinding(LinearLayout root, TextView dateText, TextView nicknameText, TextView pointText, TextView totalText, int kind) {
        this.root = root;
        this.dateText = dateText;
        this.nicknameText = nicknameText;
        this.pointText = pointText;
        this.totalText = totalText;
    }
}
