/*
 * A predicate over v_2 destinations that returns true when the graph's backStackMap has no key for
 * destination.p.a. Both mode values run the same check, so mode never changes the result, and a
 * non-v_2 element throws ClassCastException.
 */
package app.navigation;

import R3.l_2;

import u0.v_2;

public final class DestinationFilter implements l_2 {
    public final int mode;
    public final NavController graph;

    public DestinationFilter(NavController navController, int mode) {
        this.mode = mode;
        graph = navController;
    }

    @Override
    public final Object h(Object element) {
        switch(this.mode) {
            case 0:
                {
                    final v_2 destination = (v_2)element;
                    boolean result = this.graph.backStackMap.containsKey(destination.p.a);
                    return !result;
                }
            default:
                {
                    v_2 destination = (v_2)element;
                    boolean result = this.graph.backStackMap.containsKey(destination.p.a);
                    return !result;
                }
        }
    }
}
