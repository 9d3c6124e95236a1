// Stand-in for AndroidX FragmentHostCallback.
package fragment;

import android.app.Activity;

public class ActivityHostCallback {
    public Activity host;
}
