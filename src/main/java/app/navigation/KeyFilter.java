/*
 * A String predicate that returns true when the key is not in keys.b(); both mode values run the
 * same contains check, so mode never changes the result.
 */
package app.navigation;

import R3.l_2;

import u0.s_2;

public final class KeyFilter implements l_2 {
    public final int mode;
    public final s_2 keys;

    public KeyFilter(s_2 keys, int mode) {
        this.mode = mode;
        this.keys = keys;
    }

    @Override
    public final Object h(Object e) {
        final String key = (String)e;
        boolean contains;
        switch(this.mode) {
            case 0:
                contains = this.keys.b().contains(key);
                break;
            default:
                contains = this.keys.b().contains(key);
                break;
        }
        return !contains;
    }
}
