/*
 * Keeps one ConnectionData for the current link and, after each change, hands that same instance
 * to the repository. syncAttachedUsbSsid works the other way and copies stored values back in. USB
 * setup runs in two steps, attachUsb then connectUsb. The Wi-Fi calls set the SSID and password,
 * and setConnection also sets the type.
 */
package eu.ixnerex.wifi;

import android.net.ConnectivityManager;

import io.reactivex.Observable;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class NetworkConnector {

    private final ConnectionData connectionData;
    private final DeviceIngredientsRepository deviceIngredientsRepository;
    /**
     * Only returned by isUseUsb and passed into ConnectionData as its marker.
     */
    private final boolean useUsb;

    public NetworkConnector(DeviceIngredientsRepository deviceIngredientsRepostiory, boolean useUsb) {
        this.deviceIngredientsRepository = deviceIngredientsRepostiory;
        this.useUsb = useUsb;
        connectionData = new ConnectionData(useUsb);
    }

    public final ConnectionData getConnectionData() {
        return connectionData;
    }

    public final boolean isUseUsb() {
        return useUsb;
    }

    /**
     * True only after setConnection or a sync from the repository has set the type to USB; the
     * attach and connect calls leave the type unchanged.
     */
    public final boolean isConnectedViaUsb() {
        return connectionData.getConnectionType() == ConnectionType.USB;
    }

    /**
     * On subscription, overwrites the local SSIDs, password, previous network and type with the
     * repository's data while keeping the local callback, then emits true; a null stored value
     * clears those fields.
     */
    public final Observable<Boolean> syncAttachedUsbSsid() {
        return Observable.fromCallable(new Callable<Unit>() {
            @Override
            public Unit call() {
                getConnectionData().copyFrom(deviceIngredientsRepository.getConnectionData());
                return Unit.INSTANCE;
            }
        }).map(AlwaysTrue.INSTANCE);
    }

    public final void attachUsb(String attachedUsbSSID) {
        connectionData.setAttachedUsbSsid(attachedUsbSSID);
        deviceIngredientsRepository.setConnectionData(connectionData);
    }

    /**
     * Call attachUsb first: this copies the attached SSID, so with none attached the connected
     * SSID becomes null.
     */
    public final void connectUsb() {
        connectionData.setConnectedUsbSsid(connectionData.getAttachedUsbSsid());
        deviceIngredientsRepository.setConnectionData(connectionData);
    }

    public final void connectWifi(String ssid, String password, PreviousNetwork previousNetwork) {
        // A null previous network keeps the one already stored rather than clearing it.
        if (previousNetwork != null) connectionData.setPreviousNetwork(previousNetwork);
        connectionData.setSsid(ssid);
        connectionData.setPassword(password);
        deviceIngredientsRepository.setConnectionData(connectionData);
    }

    public final void connectWifi(String ssid, String password, ConnectivityManager.NetworkCallback networkCallback) {
        if (networkCallback != null) connectionData.setNetworkCallback(networkCallback);
        connectionData.setSsid(ssid);
        connectionData.setPassword(password);
        deviceIngredientsRepository.setConnectionData(connectionData);
    }

    public final void setConnection(ConnectionType connectionType, String ssid, String password) {
        connectionData.setConnectionType(connectionType);
        connectionData.setSsid(ssid);
        connectionData.setPassword(password);
        deviceIngredientsRepository.setConnectionData(connectionData);
    }

}
