// Stand-in for a library sealed state.
package state;

public class ActiveState extends ViewState {

}
