// Stand-in for the Play services measurement upload scheduler.
package measurement;

public class UploadScheduler extends UploadComponent {
    public UploadScheduler(UploadController controller) {
        super(controller);
    }
}
