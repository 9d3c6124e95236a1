// Stand-in for the Play services measurement flags.
package measurement;

public final class Flags {
    public static final Flag SGTM_BATCH_UPLOAD = new Flag(false);
    public static final Flag SGTM_UPLOAD_LATENCY = new Flag(0L);
    public static final Flag TRIGGER_URI_MAX_AGE = new Flag(86400000L);
    public static final Flag UPLOAD_DELAY = new Flag(0L);
}
