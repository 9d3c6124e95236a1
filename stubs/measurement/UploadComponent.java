// Stand-in for a Play services measurement upload-controller component base.
package measurement;

public class UploadComponent extends Component {
    private final UploadController controller;

    public UploadComponent(UploadController controller) {
        this.controller = controller;
        controller.totalComponents++;
    }

    public void initialize() {
        controller.readyComponents++;
    }
}
