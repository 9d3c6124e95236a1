// Stand-in for the Play services measurement preferences.
package measurement;

public class MeasurementPrefs {
    public final BooleanPreference inBackground = new BooleanPreference();

    public static final class BooleanPreference {
        public void set(boolean value) {
        }
    }
}
