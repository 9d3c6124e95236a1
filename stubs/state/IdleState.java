// Stand-in for a library sealed state.
package state;

public class IdleState extends ViewState {

}
