// Stand-in for a library listener type that StateHolder only holds.
package M0;

public interface ChangeListener {
}
