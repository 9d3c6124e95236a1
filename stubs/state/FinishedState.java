// Stand-in for a library sealed state.
package state;

public class FinishedState extends ViewState {

}
