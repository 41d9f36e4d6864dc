/*
 * Chooses between two connection backends on each call, based on the running Android version. On
 * API 29 (Q) and later, every query goes to QConnectionManager; below that, it goes to
 * IxnerexConnectionChecker. It exposes SSID matching, foreign Wi-Fi detection, a network-state
 * stream, an online-permission stream and the Network to use. A Network stored with setNetwork
 * takes priority over the active network on Q and later, but older versions never read it.
 */
package eu.ixnerex.brasterandroid.model.connection;

import android.net.Network;
import android.os.Build;

import io.reactivex.Observable;

import eu.ixnerex.brasterandroid.network2.IxnerexConnectionChecker;
import eu.ixnerex.brasterandroid.ui.dashboard.summary.NetworkState;

import java.util.NoSuchElementException;

// For easy switching by OS version
public final class ConnectionManager {

    private final QConnectionManager qManager;

    private final IxnerexConnectionChecker legacyManager;

    /**
     * Null means fall back to the system's active network; only getNetwork reads it, and only on Q
     * and later.
     */
    private Network network;

    public ConnectionManager(IxnerexConnectionChecker connectionManagerLegacy, QConnectionManager connectionManagerQ) {
        legacyManager = connectionManagerLegacy;
        qManager = connectionManagerQ;
    }

    public boolean isConnectedTo(String ssid) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return qManager.isConnectedTo(ssid);
        } else {
            return legacyManager.isConnectedTo(ssid);
        }
    }

    public Observable<NetworkState> observeStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return qManager.observeConnectionStatus();
        } else {
            return legacyManager.getConnectionStatus();
        }
    }

    public Network getNetwork() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Network result = network;
            if (result == null) result = qManager.getActiveNetwork();
            // Reached when nothing was stored and the system reports no active network, so callers
            // on Q and later must expect NoSuchElementException.
            if (result == null) throw new NoSuchElementException();
            return result;
        } else {
            return legacyManager.getIxnerexNetwork();
        }
    }

    public boolean isOnForeignWifi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return qManager.isOnForeignWifi();
        } else {
            return legacyManager.isWifiWithoutIxnerex();
        }
    }

    /**
     * Q and later emit whether going online is allowed under the mobile data limit, and may emit
     * an error instead; older versions use the legacy mobile data check.
     */
    public Observable<Boolean> observeConnected() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return qManager.observeOnlineAllowed();
        } else {
            return legacyManager.checkMobileDataAccess();
        }
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

}
