// Stand-in for AndroidX FragmentContainerView holding a NavHostFragment: the navigation host.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import navigation.ActionHandler;

public class FragmentContainerView extends FrameLayout {
    /** The controller of the graph named by app:navGraph; null without one. */
    public final ActionHandler controller;

    public FragmentContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int graph = ActionHandler.resourceAttr(attrs, "navGraph");
        Context base = context;
        while (!(base instanceof Activity) && base instanceof ContextWrapper) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        if (graph != 0 && getId() == NO_ID) {
            throw new IllegalStateException("A navigation host needs an android:id");
        }
        controller = graph != 0 && base instanceof Activity
                ? new ActionHandler((Activity) base, getId(), graph) : null;
    }
}
