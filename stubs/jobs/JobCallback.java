// Stand-in for a Play services measurement job callback (a constructor argument only).
package jobs;

public class JobCallback {
}
