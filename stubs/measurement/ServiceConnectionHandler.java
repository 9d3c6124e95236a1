// Stand-in for the Play services measurement service connection.
package measurement;

public class ServiceConnectionHandler {
    public ServiceClient client;
}
