// Stand-in for a Play services task handle (a constructor argument only).
package handles;

public class TaskHandle {
}
