// Stand-in for AppCompatActivity's SavedStateProvider.
package state;

import android.os.Bundle;

import g.j_2;

public final class ActivityStateProvider {
    public ActivityStateProvider(j_2 activity) {
    }

    /** saveState: AppCompat keeps no state of its own here. */
    public Bundle a() {
        return new Bundle();
    }
}
