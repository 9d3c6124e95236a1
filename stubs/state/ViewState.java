// Stand-in for a library sealed state.
package state;

public abstract class ViewState {
    public int level;
}
