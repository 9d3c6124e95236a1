// Stand-in for a library component.
package core;

public interface Component {
}
