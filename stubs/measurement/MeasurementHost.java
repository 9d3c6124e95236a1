// Stand-in for the Play services measurement host that holds every component.
package measurement;

import android.content.Context;

public class MeasurementHost {
    public Context context;
    public final WorkerQueue scheduler = new WorkerQueue();
    public final EventLogger logger = new EventLogger();
    public final MeasurementPrefs prefs = new MeasurementPrefs();
    public final MeasurementConfig config = new MeasurementConfig();
    public final MeasurementUtils utils = new MeasurementUtils();
    public final EventManager eventManager = new EventManager();
    public final BatchUploader batchUploader = new BatchUploader();
    public final Object clock = new Object();
    private final ServiceClient client = new ServiceClient();

    public ServiceClient serviceClient() {
        return client;
    }

    public static void ensureCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /**
     * Like the next two checks, this only tests for null, while Play services also throws for a
     * component that is not yet initialized.
     */
    public static void ensureReady(Object component) {
        ensureCreated(component);
    }

    public static void ensureInitialized(Object component) {
        ensureCreated(component);
    }

    public static void ensureActive(Object component) {
        ensureCreated(component);
    }

    public static final class BatchUploader {
        public void scheduleUpload(long minimumLatency) {
        }
    }
}
