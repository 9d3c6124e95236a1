// Stand-in for a Play services API client registry (a constructor argument only).
package apiclient;

public class ConnectionRegistry {
}
