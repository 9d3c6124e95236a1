/*
 * A type with only a constructor taking an int kind; it keeps no state.
 */
package selection;

/** The row listener of the points list; kind picks the list. */
public final class ItemSelectionHandler {
    public ItemSelectionHandler(int kind) {
    }
}
