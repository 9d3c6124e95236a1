// Stand-in for the Play services measurement event buffer.
package measurement;

public class EventBuffer extends UploadComponent {
    public EventBuffer(UploadController controller) {
        super(controller);
    }
}
