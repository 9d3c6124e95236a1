// Stand-in for a dependency-injection provider interface.
package inject;

public interface InstanceSupplier {
    Object createInstance();
}
