// Stand-in for AndroidX Navigation's findNavController (Navigation class).
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import navigation.ActionHandler;

public final class g2_2 {
    private g2_2() {
    }

    /** findNavController(activity): the controller of the activity's navigation host. */
    public static ActionHandler d(Activity activity) {
        // Navigation's version takes a view id and looks only at that view. This one searches the
        // whole window tree depth-first and returns the first host it finds.
        ActionHandler controller = find(activity.getWindow().getDecorView());
        if (controller == null) {
            throw new IllegalStateException("Activity " + activity + " does not have a NavController set");
        }
        return controller;
    }

    /** findNavController(view): the controller of the navigation host that holds view. */
    public static ActionHandler e(View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v instanceof FragmentContainerView && ((FragmentContainerView) v).controller != null) {
                return ((FragmentContainerView) v).controller;
            }
        }
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }

    private static ActionHandler find(View view) {
        if (view instanceof FragmentContainerView && ((FragmentContainerView) view).controller != null) {
            return ((FragmentContainerView) view).controller;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ActionHandler found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
