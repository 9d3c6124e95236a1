// Stand-in for javax.inject.Provider.
package provide;

public interface Provider {
    Object get();
}
