// Stand-in for Material TextInputLayout (its end icon only).
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    /** The end layout. */
    public final EndLayout q = new EndLayout();

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static final class EndLayout {
        /** The end icon view. */
        public View u;
    }
}
