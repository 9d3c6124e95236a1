// Stand-in for Play services ConnectionResult.
package result;

public class ConnectionResult {
    public int errorCode;
}
