/*
 * Moves the device off its WiFi network. observeOutput first closes the message bus connection,
 * then disconnectWifi runs. disconnectWifi drops the current network if it is the device network,
 * removes every saved configuration with the device SSID, saves the WiFi configuration below API
 * 26, re-enables the recorded previous network and finally stops the WiFi monitor. SSIDs are
 * compared by stripping quotes from the configured SSID and matching it against the trimmed SSID
 * of each WifiInfo or WifiConfiguration. An error reported to this state stops monitoring and
 * moves to Idle.
 */
package eu.ixnerex.device.state;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import eu.ixnerex.core.WifiExtensionsKt;
import eu.ixnerex.device.DeviceState;
import eu.ixnerex.camera.spec.DeviceConnection;
import eu.ixnerex.camera.spec.InputMessage;
import eu.ixnerex.camera.spec.OutputMessage;
import eu.ixnerex.device.error.DisconnectException;
import eu.ixnerex.device.error.NetworkException;
import eu.ixnerex.wifi.NetworkConnector;
import eu.ixnerex.wifi.PreviousNetwork;
import eu.ixnerex.wifi.WifiMonitor;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import timber.log.Timber;

/**
 * State when we are disconnecting from the WiFi network.
 */
public final class DisconnectingWifiState extends AbstractDeviceHandler {

    /**
     * Returned as-is from getTimeoutSeconds, so the constructor value is taken as seconds.
     */
    private final long timeout;
    private final WifiManager wifiManager;
    /**
     * The SSID and previous network are read from getConnectionData() each time they are needed
     * rather than stored once.
     */
    private final NetworkConnector connectionDataHelper;
    private final DeviceConnection messageBus;
    private final WifiMonitor wifiMonitor;

    /**
     * Constructor
     * @param timeout           Timeout for the transition into the next state.
     * @param wifiManager       WifiManager reference.
     * @param connectionDataHelper network connection data helper
     * @param messageBus        InputMessage bus.
     * @param wifiMonitor       WiFi monitor.
     */
    public DisconnectingWifiState(final long timeout,
                                  final WifiManager wifiManager,
                                  final NetworkConnector connectionDataHelper,
                                  final DeviceConnection messageBus,
                                  final WifiMonitor wifiMonitor) {

        this.timeout = timeout;
        this.wifiManager = wifiManager;
        this.connectionDataHelper = connectionDataHelper;
        this.messageBus = messageBus;
        this.wifiMonitor = wifiMonitor;
    }

    @Override
    protected Long getTimeoutSeconds() {
        return timeout;
    }

    @Override
    public Observable<DeviceState> reportError(final Throwable error) {

        // Monitoring is stopped here as well as at the end of disconnectWifi, because an error
        // path there returns before reaching its own stopMonitoring call.
        wifiMonitor.stopMonitoring();
        return Observable.just(new DeviceState.Idle());

    }

    @Override
    public Observable<Void> observeOutput(final PublishSubject<OutputMessage> output) {

        // disconnectWifi runs once for each item that messageBus.disconnect() emits. If that
        // observable completes without emitting, the WiFi steps never run.
        return messageBus.disconnect()
                .flatMap(w -> disconnectWifi());
    }

    @Override
    public boolean isBatteryStateMessage(final InputMessage message) {
        // Returns true for every message, so in this state any input is treated as a battery state
        // message.
        return true;
    }

    private Observable<Void> disconnectWifi() {
        // The steps run in order on subscription. Each error branch calls onError and then
        // returns, so onComplete is never also signalled.
        return Observable.<Void>create(subscriber -> {

            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            // Disconnects only when the current connection is the device network and a network is
            // actually associated (networkId -1 means none). For example, if the phone is on
            // another network, this skips straight to the configuration cleanup.
            if (Objects.equals(WifiExtensionsKt.getTrimmedSSID(connectionInfo), WifiExtensionsKt.stripQuotes(connectionDataHelper.getConnectionData().getSsid()))
                    && connectionInfo.getNetworkId() != -1) {
                Timber.d("Disconnecting from network " +
                        WifiExtensionsKt.stripQuotes(connectionDataHelper.getConnectionData().getSsid()) +
                        "...");
                // A failed disconnect ends the stream here, leaving the saved configurations, the
                // previous network and the monitor untouched.
                if (!wifiManager.disconnect()) {
                    subscriber.onError(new DisconnectException.CouldNotDisconnectException("Could not disconnect from " +
                                                WifiExtensionsKt.stripQuotes(connectionDataHelper.getConnectionData().getSsid())));
                    return;
                }
            } else {
                Timber.d("Already disconnected!");
            }

            // A SecurityException from listing or removing networks is only logged, so saving and
            // re-enabling still go ahead.
            try {
                // Collect the configured networks matching the device network.
                final List<WifiConfiguration> previousNetworkConfigurations = new ArrayList<>();
                // Several saved profiles can share the device SSID. All of them are collected so
                // that every one is removed, not just the first.
                for (WifiConfiguration it : wifiManager.getConfiguredNetworks()) {
                    if (Objects.equals(WifiExtensionsKt.getTrimmedSSID(it), WifiExtensionsKt.stripQuotes(connectionDataHelper.getConnectionData().getSsid()))) {
                        previousNetworkConfigurations.add(it);
                    }
                }

                for (WifiConfiguration previousNetworkConfiguration : previousNetworkConfigurations) {
                    // A failed removal is logged but does not fail the stream. The loop continues
                    // with the remaining matches.
                    if (!wifiManager.removeNetwork(previousNetworkConfiguration.networkId)) {
                        Timber.e("Could not remove network added by user " +
                                WifiExtensionsKt.stripQuotes(connectionDataHelper.getConnectionData().getSsid()));
                    } else {
                        Timber.d("Removed network " +
                                WifiExtensionsKt.stripQuotes(connectionDataHelper.getConnectionData().getSsid()));
                    }
                }
            } catch (SecurityException e) {
                Timber.d(e, "Unable to remove network from configured networks");
            }

            // Only below Android 8.0 (API 26)
            if (android.os.Build.VERSION.SDK_INT < 26) {
                Timber.d("Saving wifi config...");
                // On API levels below 26, the removals are persisted here. A failed save errors
                // the stream before the previous network is re-enabled.
                if (!wifiManager.saveConfiguration()) {
                    Timber.e("Could not save wifi config");
                    subscriber.onError(new NetworkException.WifiConfigSaveException("Could not save wifi config"));
                    return;
                }
            }

            // This copy of the previous network is used only for the log line, which prints null
            // when none was recorded.
            PreviousNetwork previousNetwork = connectionDataHelper.getConnectionData().getPreviousNetwork();
            Timber.d("Trying to re-enable previous network - " +
                    (previousNetwork != null ? previousNetwork.getSsid() : null));
            // Try to re-enable the previous network.
            PreviousNetwork networkToReenable = connectionDataHelper.getConnectionData().getPreviousNetwork();
            // When no previous network was recorded, re-enabling is skipped and the flow goes
            // straight to stopping the monitor.
            if (networkToReenable != null) {
                Timber.i("Re-enabling previous network " + networkToReenable.getSsid());
                // The true argument asks the system to disable other networks while enabling this
                // one. A failure errors the stream and skips stopMonitoring and onComplete below.
                if (!wifiManager.enableNetwork(networkToReenable.getNetworkId(), true)) {
                    Timber.e("Could not re-enable previous network " + networkToReenable.getSsid());
                    subscriber.onError(new DisconnectException
                            .NetworkReenableException("Could not re-enable previous network " + networkToReenable.getSsid()));
                    return;
                }
            }

            // Stop watching network changes
            wifiMonitor.stopMonitoring();

            // Completion tells observeOutput's caller that the whole WiFi teardown finished.
            subscriber.onComplete();
        });
    }
}
