// Stand-in for Play services BaseGmsClient.
package service;

import java.util.Set;

public class ServiceClient {
    public ConnectionFailedListener connectionFailedListener;

    /**
     * Empty body, unlike BaseGmsClient, which binds to and requests the remote service.
     */
    public void getRemoteService(Object accountAccessor, Set<Object> scopes) {
    }

    public Set<Object> getScopes() {
        return java.util.Collections.emptySet();
    }
}
