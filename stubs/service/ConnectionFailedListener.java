// Stand-in for Play services BaseGmsClient.BaseOnConnectionFailedListener.
package service;

import result.ConnectionResult;

public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
