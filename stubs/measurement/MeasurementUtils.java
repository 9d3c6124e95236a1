// Stand-in for the Play services measurement utilities.
package measurement;

public class MeasurementUtils extends Component {
    public int getServiceVersion() {
        return 0;
    }

    public boolean isLowLatencyPackage(String packageName, String setting) {
        return false;
    }

    public long triggerEligibility() {
        return 0L;
    }
}
