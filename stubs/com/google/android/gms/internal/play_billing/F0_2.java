// Stand-in for AndroidX ActivityResultContract, with ViewBindings.findChildViewById merged in.
package com.google.android.gms.internal.play_billing;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

public abstract class F0_2 {
    /** The Intent that starts the activity for input. */
    public abstract Intent createIntent(Context context, Object input);

    /** parseResult: the callback's value for a result code and data. */
    public abstract Object p(int resultCode, Intent intent);

    /** findChildViewById: the view with id among root's direct and nested children, else null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T j(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
