/*
 * Adapts ConnectionManager to the ConnectionChecker interface by forwarding each call, and holds
 * no state of its own.
 */
package eu.ixnerex.brasterandroid.wifi.binding;

import android.net.Network;

import eu.ixnerex.brasterandroid.model.connection.ConnectionManager;
import eu.ixnerex.wifi.ConnectionChecker;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkBinder implements ConnectionChecker {
    private final ConnectionManager connectionManager;

    public NetworkBinder(ConnectionManager connectionManager) {
        Intrinsics.checkParameterIsNotNull(connectionManager, "connectionManager");
        this.connectionManager = connectionManager;
    }

    @Override
    public boolean isSsidAvailable(String ssid) {
        Intrinsics.checkParameterIsNotNull(ssid, "ssid");
        // Availability is delegated to the connection check, so the result is whatever
        // isConnectedTo reports for this SSID.
        return this.connectionManager.isConnectedTo(ssid);
    }

    @Override
    public void setNetwork(Network network) {
        Intrinsics.checkParameterIsNotNull(network, "network");
        // Network state lives in the manager; a null network is rejected before the call is
        // delegated.
        this.connectionManager.setNetwork(network);
    }

    @Override
    public Network getNetwork() {
        return this.connectionManager.getNetwork();
    }
}
