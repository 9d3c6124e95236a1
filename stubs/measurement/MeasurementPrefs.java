// Stand-in for the Play services measurement preferences.
package measurement;

public class MeasurementPrefs extends Component {
    public final BooleanPreference inBackground = new BooleanPreference();

    public static final class BooleanPreference {
        private boolean value;

        public void set(boolean value) {
            this.value = value;
        }
    }
}
