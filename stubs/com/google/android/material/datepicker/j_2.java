// Stand-in for Material MaterialDatePicker (its input-mode toggle).
package com.google.android.material.datepicker;

public class j_2 {
    /** The input mode: 1 calendar, 2 text. */
    public int o0 = 1;

    /** Switches to the given input mode. */
    public void U(int mode) {
        o0 = mode;
    }
}
