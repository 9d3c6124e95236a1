// Stand-in for javax.inject.Provider.
package provide;

public interface ValueProvider {
    Object get();
}
