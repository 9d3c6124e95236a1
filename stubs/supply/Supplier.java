// Stand-in for a library provider interface.
package supply;

public interface Supplier {
    Object obtain();
}
