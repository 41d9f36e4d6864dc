/*
 * For a current Polling state, picks the next state from the network connector: a USB link gives
 * Reconnecting, otherwise Connecting is built from the stored SSID and password.
 */
package eu.ixnerex.device.state.policy;

import eu.ixnerex.device.DeviceState;
import eu.ixnerex.wifi.NetworkConnector;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionStatePolicy extends BaseStatePolicy {
    private final NetworkConnector connectionHelper;

    public ConnectionStatePolicy(NetworkConnector connectionDataHelper) {
        this.connectionHelper = connectionDataHelper;
    }

    @Override
    public DeviceState createState() {
        if (connectionHelper.isConnectedViaUsb()) {
            return new DeviceState.Reconnecting();
        } else {
            String ssid = connectionHelper.getConnectionData().getSsid();
            // A missing SSID or password stops here with a NullPointerException, so no Connecting
            // state is built with null credentials.
            if (ssid == null) {
                Intrinsics.throwNpe();
            }

            String password = connectionHelper.getConnectionData().getPassword();
            if (password == null) {
                Intrinsics.throwNpe();
            }

            return new DeviceState.Connecting(ssid, password);
        }
    }

    @Override
    public boolean accepts(DeviceState state) {
        // Repeats the USB check, so it accepts what createState would produce at the time of this
        // call.
        return connectionHelper.isConnectedViaUsb() ? state instanceof DeviceState.Reconnecting : state instanceof DeviceState.Connecting;
    }
}
