/*
 * Reformats an EditText after each edit by dropping non-digits, grouping the digits in threes and
 * replacing the text only when the result differs. enabled both switches this on and stops the
 * watcher's own setText from re-entering it, and input must be set before enabling.
 */
package app.betting;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigInteger;
import java.text.DecimalFormat;

/** Shows the amount typed into input with thousands separators, e.g. 1000 as 1,000, while enabled. */
public final class NumberInputWatcher implements TextWatcher {
    public boolean enabled;
    public EditText input;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!enabled) {
            return;
        }
        // Only digits survive, so a pasted "1,2a34" becomes 1234.
        String digits = s.toString().replaceAll("[^0-9]", "");
        // BigInteger accepts any number of digits, and leading zeros vanish, so 007 becomes 7.
        String text = digits.isEmpty() ? "" : new DecimalFormat("#,###").format(new BigInteger(digits));
        if (!text.equals(s.toString())) {
            // Off while the text is replaced, so the change does not come back here.
            enabled = false;
            input.setText(text);
            // The cursor goes to the end because the added separators shift every position.
            input.setSelection(text.length());
            enabled = true;
        }
    }
}
