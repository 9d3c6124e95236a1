// Stand-in for the Play services measurement network watcher.
package measurement;

public class NetworkWatcher {
    public NetworkWatcher(UploadController controller) {
    }
}
