// Stand-in for an AndroidX EditText helper.
package service;

import android.widget.EditText;

public class EditTextWrapper {
    public EditTextWrapper(EditText editText) {
    }
}
