// Stand-in for AppCompatActivity's OnContextAvailableListener.
package activity;

import android.content.Context;

import g.j_2;

public final class ContextAvailableListener {
    public ContextAvailableListener(j_2 activity) {
    }

    /** Runs when the activity gets its context; the framework delegate needs no installing. */
    public void a(Context context) {
    }
}
