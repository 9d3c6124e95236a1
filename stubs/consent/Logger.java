// Stand-in for the measurement library's logger.
package consent;

public class Logger {
    public String getTag() {
        return "FA";
    }
}
