// Stand-in for Play services Api.Client.
package api;

public interface ApiClient {
    void disconnect(String reason);
}
