// Stand-in for a library sealed state.
package state;

public class InitialState extends ViewState {
    public static final InitialState INSTANCE = new InitialState();
}
