/*
 * Answers connectivity questions for the Ixnerex checker by querying ConnectivityManager: which
 * Wi-Fi network is connected, which NetworkInfos are connected, a network's SSID, and whether
 * Wi-Fi or cellular is up. The Wi-Fi and cellular checks switch on API level. From API 23 they
 * look only at the active network's transports, and below it they accept any connected network
 * with that transport. Every lookup is made fresh on each call, with nothing cached.
 */
package eu.ixnerex.brasterandroid.network2;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import eu.ixnerex.core.WifiExtensionsKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public final class NetworkProvider {
    private final ConnectivityManager connectivityManager;

    public NetworkProvider(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    private final boolean isWifi(Network network) {
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        // A network with no capabilities, such as one that has just disconnected, counts as not
        // Wi-Fi.
        return capabilities != null ? capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) : false;
    }

    // capabilities of every network that is currently connected
    private final List<NetworkCapabilities> getConnectedCapabilities() {
        List<NetworkCapabilities> capabilitiesList;
        try {
            Network[] allNetworks = connectivityManager.getAllNetworks();
            List<Network> connectedNetworks = new ArrayList<>();
            for (Network network : allNetworks) {
                NetworkInfo info = getNetworkInfo(network);
                if (info != null ? info.isConnected() : false) {
                    connectedNetworks.add(network);
                }
            }
            // The list is presized to the number of connected networks and holds whatever
            // getNetworkCapabilities returns for each of them, in getAllNetworks order.
            capabilitiesList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(connectedNetworks, 10));
            for (Network network : connectedNetworks) {
                capabilitiesList.add(connectivityManager.getNetworkCapabilities(network));
            }
        } catch (NoSuchElementException e) {
            capabilitiesList = CollectionsKt.emptyList();
        }
        return capabilitiesList;
    }

    private final NetworkCapabilities getActiveCapabilities() {
        Network activeNetwork = connectivityManager.getActiveNetwork();
        // null when there is no active network, which both active-network checks read as neither
        // Wi-Fi nor cellular.
        return activeNetwork != null ? connectivityManager.getNetworkCapabilities(activeNetwork) : null;
    }

    private final boolean isActiveNetworkCellular() {
        NetworkCapabilities capabilities = getActiveCapabilities();
        return capabilities != null ? capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) : false;
    }

    private final boolean anyCellularConnected() {
        for (NetworkCapabilities capabilities : getConnectedCapabilities()) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true;
            }
        }
        return false;
    }

    private final boolean isActiveNetworkWifi() {
        NetworkCapabilities capabilities = getActiveCapabilities();
        return capabilities != null ? capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) : false;
    }

    private final boolean anyWifiConnected() {
        for (NetworkCapabilities capabilities : getConnectedCapabilities()) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true;
            }
        }
        return false;
    }

    public final String getNetworkSsid(Network connectedNetwork) {
        NetworkInfo info = getNetworkInfo(connectedNetwork);
        // null when the network has no info or its info has no SSID; IxnerexConnectionChecker then
        // falls back to WifiManager.
        return info != null ? WifiExtensionsKt.getTrimmedSSID(info) : null;
    }

    /**
     * Returns the first network, in getAllNetworks order, that is both connected and has Wi-Fi
     * transport. It throws NoSuchElementException when there is none, which
     * IxnerexConnectionChecker reads as no Ixnerex network.
     */
    public final Network findWifiNetwork() {
        Network[] allNetworks = connectivityManager.getAllNetworks();
        for (Network network : allNetworks) {
            NetworkInfo info = getNetworkInfo(network);
            if ((info != null ? info.isConnected() : false) && isWifi(network)) {
                return network;
            }
        }

        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    public final boolean isWifiConnected() {
        // Example: with Wi-Fi connected but cellular active, this is false on API 23 and later,
        // and true below API 23.
        return Build.VERSION.SDK_INT >= 23 ? isActiveNetworkWifi() : anyWifiConnected();
    }

    public final List<NetworkInfo> getConnectedNetworkInfos() {
        Network[] allNetworks = connectivityManager.getAllNetworks();
        List<NetworkInfo> networkInfos = new ArrayList<>(allNetworks.length);
        for (Network network : allNetworks) {
            networkInfos.add(getNetworkInfo(network));
        }

        List<NetworkInfo> connectedInfos = new ArrayList<>();
        for (NetworkInfo info : networkInfos) {
            // Null infos are dropped, so the returned list never contains null, and its order
            // follows getAllNetworks.
            if (info != null ? info.isConnected() : false) {
                connectedInfos.add(info);
            }
        }

        return connectedInfos;
    }

    public final boolean isCellularConnected() {
        return Build.VERSION.SDK_INT >= 23 ? isActiveNetworkCellular() : anyCellularConnected();
    }

    public final NetworkInfo getNetworkInfo(Network network) {
        return connectivityManager.getNetworkInfo(network);
    }
}
