// Stand-in for the library click target that performs one action when clicked.
package actions;

public interface ActionTarget {
    void perform();
}
