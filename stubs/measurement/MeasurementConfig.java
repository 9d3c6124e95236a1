// Stand-in for the Play services measurement config.
package measurement;

public class MeasurementConfig {
    public UploadProvider provider;
    public String sgtmSetting;

    public boolean isDisabled() {
        return false;
    }

    /**
     * Gives the flag's default value whatever the package name.
     */
    public boolean isEnabled(String packageName, Flag flag) {
        return (Boolean) flag.get(null);
    }

    public long getLong(String packageName, Flag flag) {
        return (Long) flag.get(null);
    }
}
