// Stand-in for Play services BaseGmsClient.ConnectionProgressReportCallbacks.
package service;

import result.ConnectionResult;

public interface ConnectionResultListener {
    void dispatchEvent(ConnectionResult result);
}
