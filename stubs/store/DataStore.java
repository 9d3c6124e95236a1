// Stand-in for a library data store.
package store;

public interface DataStore {
}
