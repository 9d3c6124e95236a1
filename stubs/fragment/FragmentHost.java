// Stand-in for AndroidX Fragment, built on the framework Fragment.
package fragment;

import android.app.Fragment;

public class FragmentHost extends Fragment {
}
