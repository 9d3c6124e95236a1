// Stand-in for a Play services API client connection.
package apiclient;

import api.ApiClient;

public class ClientConnection {
    public ApiClient client;

    public void resume() {
    }
}
