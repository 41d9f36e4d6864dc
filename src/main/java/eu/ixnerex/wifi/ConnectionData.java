/*
 * Mutable holder for one device link: the Wi-Fi SSID and password, the network used before it, an
 * attached and a connected USB SSID, and the connection type. NetworkConnector changes it and
 * hands it to a repository. copyFrom and clear reset it, and getEffectiveSsid picks whichever SSID
 * is in use.
 */
package eu.ixnerex.wifi;

import android.net.ConnectivityManager;

public final class ConnectionData {

    /**
     * Transient, so Java serialization skips the callback; copyFrom also leaves it untouched, so
     * it survives a copy from stored data.
     */
    private transient ConnectivityManager.NetworkCallback networkCallback;
    private String password;
    private PreviousNetwork previousNetwork;
    private String ssid;
    /**
     * attachedUsbSsid records what was attached; NetworkConnector.connectUsb later copies it into
     * connectedUsbSsid.
     */
    private String connectedUsbSsid;
    private String attachedUsbSsid;
    private ConnectionType connectionType;
    /**
     * Set only by the constructor and shown by toString; clear and copyFrom never change it.
     */
    private boolean useUsbMarker;

    public ConnectionData(boolean useUsbMarker) {
        this.useUsbMarker = useUsbMarker;
    }

    public ConnectionData() {
        this(false);
    }

    public final ConnectivityManager.NetworkCallback getNetworkCallback() {
        return networkCallback;
    }

    public final String getPassword() {
        return password;
    }

    public final PreviousNetwork getPreviousNetwork() {
        return previousNetwork;
    }

    public final String getSsid() {
        return ssid;
    }

    /**
     * Resets every field except useUsbMarker, including the callback that copyFrom keeps.
     */
    public final void clear() {
        ssid = null;
        password = null;
        previousNetwork = null;
        networkCallback = null;
        connectedUsbSsid = null;
        attachedUsbSsid = null;
        connectionType = null;
    }

    /**
     * A null source clears the six copied fields; networkCallback and useUsbMarker keep their
     * current values in both cases.
     */
    public final void copyFrom(ConnectionData another) {
        ssid = another != null ? another.ssid : null;
        password = another != null ? another.password : null;
        previousNetwork = another != null ? another.previousNetwork : null;
        connectedUsbSsid = another != null ? another.connectedUsbSsid : null;
        attachedUsbSsid = another != null ? another.attachedUsbSsid : null;
        connectionType = another != null ? another.connectionType : null;
    }


    public final void setNetworkCallback(ConnectivityManager.NetworkCallback networkCallback) {
        this.networkCallback = networkCallback;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setPreviousNetwork(PreviousNetwork previousNetwork) {
        this.previousNetwork = previousNetwork;
    }

    public final void setSsid(String ssid) {
        this.ssid = ssid;
    }

    /**
     * The Wi-Fi SSID wins when set; for example, ssid null and connectedUsbSsid "X" gives "X", and
     * both null gives null.
     */
    public final String getEffectiveSsid() {
        return ssid == null ? connectedUsbSsid : ssid;
    }

    public final String getAttachedUsbSsid() {
        return attachedUsbSsid;
    }

    public final String getConnectedUsbSsid() {
        return connectedUsbSsid;
    }

    public final ConnectionType getConnectionType() {
        return connectionType;
    }

    public final void setConnectedUsbSsid(String connectedUsbSsid) {
        this.connectedUsbSsid = connectedUsbSsid;
    }

    public final void setAttachedUsbSsid(String attachedUsbSsid) {
        this.attachedUsbSsid = attachedUsbSsid;
    }

    public final void setConnectionType(ConnectionType connectionType) {
        this.connectionType = connectionType;
    }

    @Override
    public String toString() {
        // The callback is printed only as true or false for whether one is set.
        return "\n"
                + "====== CONNECTION DATA ======\n"
                + "   ssid:               " + ssid + "\n"
                + "   password;           " + password + "\n"
                + "   previousNetwork:    " + previousNetwork + "\n"
                + "   networkCallback:    " + (networkCallback != null) + "\n"
                + "   connected usb ssid: " + connectedUsbSsid + "\n"
                + "   attached usb ssid:  " + attachedUsbSsid + "\n"
                + "   connectionType:     " + connectionType + "\n"
                + "   useUsbMarker:       " + useUsbMarker + "\n"
                + "=========================="
                ;
    }
}
