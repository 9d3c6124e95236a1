/*
 * Holds the points screen's widgets in final fields that the constructor sets once, so screens
 * read them directly. Argument order matters where types repeat: referrerButton comes before
 * usePointButton. Swapping those two still compiles but wires each action to the other button, so
 * callers must match the declared order exactly.
 */
package binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** The views of the points screen's layout. */
public final class PointBinding {
    public final Button referrerButton;
    public final Button usePointButton;
    public final EditText referrerInput;
    public final LinearLayout emptyView;
    public final RecyclerView pointList;
    public final Spinner resultSpinner;
    public final TextView totalPointText;

    public PointBinding(ConstraintLayout root, Button referrerButton, Button usePointButton, EditText referrerInput,
                        LinearLayout emptyView, RecyclerView pointList, Spinner resultSpinner, TextView totalPointText) {
        this.referrerButton = referrerButton;
        this.usePointButton = usePointButton;
        this.referrerInput = referrerInput;
        this.emptyView = emptyView;
        this.pointList = pointList;
        this.resultSpinner = resultSpinner;
        this.totalPointText = totalPointText;
    }
}
