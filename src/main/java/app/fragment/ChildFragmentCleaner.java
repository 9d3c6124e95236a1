/*
 * Callback d receives a parent and a child fragment. It removes the child's tag from host.tags and
 * calls c0.a with host.listener only when that tag was present. In every case it then drops the
 * tag's entry from host.fragments.
 */
package app.fragment;

import java.util.Collection;
import java.util.LinkedHashMap;

import l0.L_2;
import l0.P_2;
import l0.v_2;

public final class ChildFragmentCleaner implements P_2 {
    public final PatternAdapter host;

    public ChildFragmentCleaner(final PatternAdapter host) {
        this.host = host;
    }

    @Override
    public final void d(final L_2 parent, final v_2 childFragment) {
        Collection tags = this.host.tags;
        String tag = childFragment.M;

        if (tags.remove(tag)) {
            childFragment.c0.a(this.host.listener);
        }
        LinkedHashMap fragments = this.host.fragments;
        fragments.remove(childFragment.M);
    }
}
