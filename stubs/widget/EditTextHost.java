// Stand-in for a library marker interface.
package widget;

public interface EditTextHost {
}
