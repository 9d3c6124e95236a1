// Stand-in for AppCompatActivity's OnContextAvailableListener.
package activity;

import android.content.Context;

import g.j_2;

public final class ContextAvailableListener {
    public final j_2 activity;

    public ContextAvailableListener(j_2 activity) {
        this.activity = activity;
    }

    /** Runs when the activity gets its context; the framework delegate needs no installing. */
    public void a(Context context) {
    }
}
