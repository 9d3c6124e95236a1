/*
 * Inflates the name-entry layout with no parent and looks up its label and input by id once.
 * findViewById gives null for an id not in the layout, so both fields depend on the layout keeping
 * those ids.
 */
package app.table;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnerex.belsator.predictor2.R;

/** The views of the name-entry dialog: a label and the text input. */
public final class EditTextDialogBinding {
    public final LinearLayout root;
    public final TextView label;
    public final EditText input;

    EditTextDialogBinding(LinearLayout root) {
        this.root = root;
        this.label = root.findViewById(R.id.textViewLocation);
        this.input = root.findViewById(R.id.editTextName);
    }

    public static EditTextDialogBinding inflate(LayoutInflater inflater) {
        return new EditTextDialogBinding((LinearLayout) inflater.inflate(R.layout.dialog_add, null, false));
    }
}
