/*
 * Looks up the round-entry views once by id from a given root: a save button and three radio
 * groups, each with six buttons for faces 1 to 6. bind is the only public way in. The root must
 * contain every one of these ids, or the matching fields are null.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galnerex.belsator.predictor2.R;

/** The views of the round entry: three groups of die faces 1 to 6 and the save button. */
public final class BetOptionsBinding {
    public final Button saveButton;
    /**
     * Each RadioGroup lets at most one of its buttons be checked, so each die has at most one
     * chosen face.
     */
    public final RadioGroup firstGroup;
    /**
     * The number in each choice name is the face, so firstChoice4 is face 4 of the first die.
     */
    public final RadioButton firstChoice1;
    public final RadioButton firstChoice2;
    public final RadioButton firstChoice3;
    public final RadioButton firstChoice4;
    public final RadioButton firstChoice5;
    public final RadioButton firstChoice6;
    public final RadioGroup secondGroup;
    public final RadioButton secondChoice1;
    public final RadioButton secondChoice2;
    public final RadioButton secondChoice3;
    public final RadioButton secondChoice4;
    public final RadioButton secondChoice5;
    public final RadioButton secondChoice6;
    public final RadioGroup thirdGroup;
    public final RadioButton thirdChoice1;
    public final RadioButton thirdChoice2;
    public final RadioButton thirdChoice3;
    public final RadioButton thirdChoice4;
    public final RadioButton thirdChoice5;
    public final RadioButton thirdChoice6;

    /**
     * This constructor is package-private, so other code goes through bind. findViewById searches
     * root's whole tree and returns null for an id not found there.
     */
    BetOptionsBinding(View root) {
        this.saveButton = root.findViewById(R.id.saveButton);
        this.firstGroup = root.findViewById(R.id.firstGroup);
        this.firstChoice1 = root.findViewById(R.id.firstChoice1);
        this.firstChoice2 = root.findViewById(R.id.firstChoice2);
        this.firstChoice3 = root.findViewById(R.id.firstChoice3);
        this.firstChoice4 = root.findViewById(R.id.firstChoice4);
        this.firstChoice5 = root.findViewById(R.id.firstChoice5);
        this.firstChoice6 = root.findViewById(R.id.firstChoice6);
        this.secondGroup = root.findViewById(R.id.secondGroup);
        this.secondChoice1 = root.findViewById(R.id.secondChoice1);
        this.secondChoice2 = root.findViewById(R.id.secondChoice2);
        this.secondChoice3 = root.findViewById(R.id.secondChoice3);
        this.secondChoice4 = root.findViewById(R.id.secondChoice4);
        this.secondChoice5 = root.findViewById(R.id.secondChoice5);
        this.secondChoice6 = root.findViewById(R.id.secondChoice6);
        this.thirdGroup = root.findViewById(R.id.thirdGroup);
        this.thirdChoice1 = root.findViewById(R.id.thirdChoice1);
        this.thirdChoice2 = root.findViewById(R.id.thirdChoice2);
        this.thirdChoice3 = root.findViewById(R.id.thirdChoice3);
        this.thirdChoice4 = root.findViewById(R.id.thirdChoice4);
        this.thirdChoice5 = root.findViewById(R.id.thirdChoice5);
        this.thirdChoice6 = root.findViewById(R.id.thirdChoice6);
    }

    /**
     * Binds to a view that already exists instead of inflating one, so root must already hold the
     * round-entry layout.
     */
    public static BetOptionsBinding bind(View root) {
        return new BetOptionsBinding(root);
    }
}
