// Stand-in for a Play services measurement service-connected callback.
package callbacks;

public class ConnectionCallback {
    public Object handler;
}
