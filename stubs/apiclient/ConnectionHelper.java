// Stand-in for a Play services API client helper (a constructor argument only).
package apiclient;

public class ConnectionHelper {
}
