/*
 * Supplies the Network that sockets are created on, and answers whether an SSID is available.
 */
package eu.ixnerex.wifi;

import android.net.Network;

public interface ConnectionChecker  {

    Network getNetwork();
    void setNetwork(Network network);
    boolean isSsidAvailable(String anyBasMaybeDisAppeared);

}
