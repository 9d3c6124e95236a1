// Stand-in for the measurement library's service state.
package consent;

public class ServiceState {
    public Logger logger;

    public static void checkInitialized(Logger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
