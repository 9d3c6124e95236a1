// Stand-in for the library state type that StateHolder only holds.
package app.state;

public class GameState {
}
