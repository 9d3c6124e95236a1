/*
 * Registered by AppConfig.registerNetworkCallback; both handlers are empty, so network changes
 * trigger nothing.
 */
package app.main;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public final void onAvailable(Network network) {
    }

    @Override
    public final void onLost(Network network) {
    }
}
