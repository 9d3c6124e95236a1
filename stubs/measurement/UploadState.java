// Stand-in for the Play services measurement upload state.
package measurement;

public class UploadState extends UploadComponent {
    public final LongPreference startTime = new LongPreference();

    public UploadState(UploadController controller) {
        super(controller);
    }
}
