/*
 * Builds a DeviceController from the app's Settings, with in-memory replacements for the network
 * check, connection storage, token lookup and token-use notification. connected wraps the builder:
 * it serves tokens from a list, starts the Wi-Fi connect, and blocks until the controller reaches
 * Paused. awaitState is the shared wait: it subscribes to states first, then runs the action.
 */
package eu.ixnerex.device;

import android.content.Context;
import android.hardware.usb.UsbManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.wifi.WifiManager;

import eu.ixnerex.brasterandroid.Settings;
import eu.ixnerex.camera.spec.InputMessage;
import eu.ixnerex.a.protocol.FourPartVersion;
import eu.ixnerex.firmware.Firmware;
import eu.ixnerex.firmware.FirmwareInfo;
import eu.ixnerex.firmware.FirmwareType;
import eu.ixnerex.image.model.ImageCreator;
import eu.ixnerex.wifi.ConnectionChecker;
import eu.ixnerex.wifi.ConnectionData;

import io.reactivex.Maybe;

import java.util.List;
import java.util.function.BiFunction;

import org.robolectric.RuntimeEnvironment;

/** Builds the DeviceController as DeviceModule does, with the app's settings, on this machine. */
final class DeviceLink {
    /**
     * Fixed firmware versions, visible within the package so tests here can refer to them.
     */
    static final FourPartVersion MCU = new FourPartVersion(1, 2, 3, 4);
    static final FourPartVersion WIFI = new FourPartVersion(5, 6, 7, 8);

    /** Connects over Wi-Fi and waits until the controller rests in Paused, ready for the examiner. */
    static DeviceController connected(List<String> tokens, List<Integer> used, ImageCreator imageCreator) throws Exception {
        // The TokenProvider index is 1-based. Index 1 maps to tokens.get(0), and any index past
        // the list size yields null, which becomes an empty Maybe. With two tokens, indexes 1 and
        // 2 return them and 3 returns nothing.
        DeviceController controller = controller((index, ssid) -> index <= tokens.size() ? tokens.get(index - 1) : null, used, imageCreator);
        // The wait subscribes to states before connectWifi runs, so a quick move to Paused is not
        // missed; it fails after 30 s.
        awaitState(controller, DeviceState.Paused.class, () -> controller.connectWifi("IXNEREX-0001", "secret").subscribe());
        Thread.sleep(1000); // the waiting handler takes over the link, as before the examiner's next step
        return controller;
    }

    static void awaitState(DeviceController controller, Class<? extends DeviceState> state, Runnable action) {
        // blockingFirst holds the calling thread until the first state of the wanted class arrives
        // or the timeout throws.
        controller.getStates().filter(state::isInstance).timeout(30, java.util.concurrent.TimeUnit.SECONDS)
                .doOnSubscribe(d -> action.run()).blockingFirst();
    }

    static DeviceController controller(BiFunction<Integer, String, String> tokens, List<Integer> usedTokens, ImageCreator imageCreator) {
        return controller(tokens, usedTokens, imageCreator, false);
    }

    /** usb: the camera link frames its data for the USB serial line. */
    static DeviceController controller(BiFunction<Integer, String, String> tokens, List<Integer> usedTokens, ImageCreator imageCreator, boolean usb) {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // the phone is already on the camera's Wi-Fi network
        ConnectionChecker onDeviceNetwork = new ConnectionChecker() {
            // Starts from the active network that ConnectivityManager reports and keeps whatever
            // the controller sets later; isSsidAvailable always answers true.
            private Network network = connectivity.getActiveNetwork();
            @Override public Network getNetwork() { return network; }
            @Override public void setNetwork(Network network) { this.network = network; }
            @Override public boolean isSsidAvailable(String ssid) { return true; }
        };
        DeviceControllerApi repository = new DeviceControllerApi() {
            private ConnectionData data;
            @Override public void store(InputMessage message) { }
            @Override public void setConnectionData(ConnectionData connectionData) { data = connectionData; }
            @Override public ConnectionData getConnectionData() { return data; }
        };
        // Adapts the BiFunction to the Maybe-based TokenProvider, where null means no token.
        TokenProvider tokenProvider = (index, ssid) -> {
            String token = tokens.apply(index, ssid);
            return token == null ? Maybe.empty() : Maybe.just(token);
        };
        // Each index passed to this sink is appended to usedTokens in call order, repeats
        // included.
        NotificationSink lastToken = (index, ssid) -> usedTokens.add(index);
        // The two Wi-Fi entries share the WIFI version and differ only in type and the final long
        // argument.
        FirmwareInfo firmwareInfo = new FirmwareInfo(new Firmware(FirmwareType.MCU, MCU, 1L),
                new Firmware(FirmwareType.WIFI, WIFI, 2L), new Firmware(FirmwareType.WIFI_LEGACY, WIFI, 3L),
                Settings.firmware.default_packet_size, Settings.firmware.custom_packet_size,
                Settings.firmware.update_timeout, Settings.firmware.reboot_timeout);
        // The frame filter accepts every frame, and imageCreator is passed through as given (null
        // from CaptureTest). The literals 2 and 3 and the three false flags are fixed here rather
        // than taken from Settings.
        DeviceConfig tweaks = new DeviceConfig(Settings.wifi.connection_timeout, Settings.wifi.socket_timeout,
                Settings.examination.timeout, frame -> true, imageCreator, Settings.wifi.retry_delay,
                Settings.wifi.speed_test_image_amount, 2, 3, Settings.examination.interval,
                Settings.examination.start_timeout, Settings.examination.stop_timeout, Settings.wifi.retry_delay,
                Settings.wifi.retry_timeout, false, false, false, usb, firmwareInfo, null, repository,
                tokenProvider, lastToken, Settings.wifi.heartbeat_timeout, Settings.wifi.heartbeat_interval,
                Settings.usb.usb_marker);
        // the camera configuration the app sets before connecting (DeviceController.setup)
        tweaks.setIngredients(java.util.Collections.singletonList(new eu.ixnerex.a.protocol.ConfigurationData(eu.ixnerex.a.protocol.SensorRegister.GAIN, 0x10)));
        // Address and port come from Settings.device, the same port CaptureTest starts the camera
        // on. The system services come from the Robolectric application.
        return new DeviceController(Settings.device.ip_address, Settings.device.port, tweaks, context,
                context.getSystemService(WifiManager.class), connectivity, context.getSystemService(UsbManager.class),
                onDeviceNetwork);
    }
}
