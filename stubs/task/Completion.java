// Stand-in for the Runnable that follows a Volley delivery.
package task;

public interface Completion extends Runnable {
}
