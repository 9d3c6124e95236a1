// Stand-in for javax.inject.Provider.
package source;

public interface InstanceSource {
    Object get();
}
