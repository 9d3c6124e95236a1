// Stand-in for a library factory marker interface.
package factory;

public interface ObjectFactory {
}
