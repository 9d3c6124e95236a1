// Stand-in for the Play services measurement network watcher.
package measurement;

public class NetworkWatcher extends UploadComponent {
    public NetworkWatcher(UploadController controller) {
        super(controller);
    }
}
