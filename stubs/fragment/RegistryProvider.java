// Stand-in for the registry lookup that AndroidX Fragment.registerForActivityResult makes.
package fragment;

import b.g_2;

public final class RegistryProvider {
    public final FragmentHost fragment;

    public RegistryProvider(FragmentHost fragment, int kind) {
        this.fragment = fragment;
    }

    /** The host activity's ActivityResultRegistry. */
    public g_2 apply() {
        return fragment.requireActivity().getActivityResultRegistry();
    }
}
