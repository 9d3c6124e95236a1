// Stand-in for the Play services measurement upload controller.
package measurement;

import java.util.concurrent.atomic.AtomicBoolean;

public class UploadController {
    private final MeasurementHost host;
    public NetworkWatcher networkWatcher;
    public MeasurementStore store;
    public UploadProvider provider;
    public UploadState uploadState;
    public EventBuffer eventBuffer;
    public UploadWorker uploadWorker;
    public UploadScheduler uploadScheduler;
    public UploadTrigger trigger;
    public int readyComponents;
    public int totalComponents;
    public final AtomicBoolean initialized = new AtomicBoolean();

    public UploadController(MeasurementHost host) {
        this.host = host;
    }

    /**
     * This only tests for null, while Play services also throws for a component that is not yet
     * initialized.
     */
    public static void checkComponent(UploadComponent component) {
        MeasurementHost.ensureCreated(component);
    }

    public WorkerQueue getScheduler() {
        return host.scheduler;
    }

    public MeasurementConfig getConfig() {
        return host.config;
    }

    public EventLogger logger() {
        return host.logger;
    }

    public Object clock() {
        return host.clock;
    }

    public void startUploads() {
    }
}
