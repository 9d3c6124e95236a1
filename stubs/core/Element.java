// Stand-in for a library element.
package core;

public interface Element {
}
