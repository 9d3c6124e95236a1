// Stand-in for a library factory interface.
package widget;

public interface ConfigComponentsHost {
    Object getConfigStore();
}
