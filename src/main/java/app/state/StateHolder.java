/*
 * Pairs a fixed GameState with a ChangeListener callback that can be replaced.
 */
package app.state;

import M0.ChangeListener;

public final class StateHolder {
    public ChangeListener callback;
    public final GameState state;

    public StateHolder(GameState state) {
        this.state = state;
    }
}
