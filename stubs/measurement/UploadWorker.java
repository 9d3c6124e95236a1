// Stand-in for the Play services measurement upload worker.
package measurement;

public class UploadWorker extends UploadComponent {
    public UploadWorker(UploadController controller, int kind) {
        super(controller);
    }
}
