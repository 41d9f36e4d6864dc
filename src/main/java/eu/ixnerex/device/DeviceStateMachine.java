/*
 * Turns each DeviceState into a freshly constructed handler, wiring in Android network services,
 * the device connection, the output and warning subjects, and values from DeviceConfig. The
 * constructor creates objects shared by the handlers of this machine: the last known DeviceInfo,
 * the FirmwareUpdateInfo, a validation helper built from the button, Wi-Fi and USB flags, and a
 * policy factory and connection validator built on that helper. transition picks the handler by
 * the state's class, with two Wi-Fi implementations chosen by API level, then sets debug mode and
 * the state policy. Nothing is cached between calls.
 */
package eu.ixnerex.device;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;

import eu.ixnerex.core.ApplicationVersionReader;
import eu.ixnerex.device.DeviceState.Brewing;
import eu.ixnerex.device.DeviceState.Calibrating;
import eu.ixnerex.device.DeviceState.Cleaning;
import eu.ixnerex.device.DeviceState.Connecting;
import eu.ixnerex.device.DeviceState.Cooling;
import eu.ixnerex.device.DeviceState.Draining;
import eu.ixnerex.device.DeviceState.Failed;
import eu.ixnerex.device.DeviceState.FirmwareDownload;
import eu.ixnerex.device.DeviceState.FirmwareUpload;
import eu.ixnerex.device.DeviceState.Heating;
import eu.ixnerex.device.DeviceState.Idle;
import eu.ixnerex.device.DeviceState.Paired;
import eu.ixnerex.device.DeviceState.Paused;
import eu.ixnerex.device.DeviceState.Polling;
import eu.ixnerex.device.DeviceState.Pumping;
import eu.ixnerex.device.DeviceState.Reconnecting;
import eu.ixnerex.device.DeviceState.Rinsing;
import eu.ixnerex.device.DeviceState.Scanning;
import eu.ixnerex.device.DeviceState.Sleeping;
import eu.ixnerex.device.DeviceState.Standby;
import eu.ixnerex.device.DeviceState.Updating;
import eu.ixnerex.device.DeviceState.Wifi;
import eu.ixnerex.image.collector.FrameCollector;
import eu.ixnerex.wifi.ConnectionChecker;
import eu.ixnerex.wifi.ConnectionValidator;
import eu.ixnerex.wifi.NetworkConnector;
import eu.ixnerex.wifi.WifiMonitor;
import eu.ixnerex.firmware.FirmwareUpdateHelper;
import eu.ixnerex.firmware.FirmwareUpdateInfo;
import eu.ixnerex.a.device.DeviceInfo;
import eu.ixnerex.a.device.DeviceRecord;
import eu.ixnerex.camera.spec.DeviceConnection;
import eu.ixnerex.a.protocol.MajorMinorVersion;
import eu.ixnerex.device.state.AbstractDeviceHandler;
import eu.ixnerex.device.state.BufferFlushState;
import eu.ixnerex.device.state.ContinuousCaptureState;
import eu.ixnerex.device.state.CooldownDevice;
import eu.ixnerex.device.state.DeviceConfigurator;
import eu.ixnerex.device.state.DeviceValidator;
import eu.ixnerex.device.state.DisconnectingWifiState;
import eu.ixnerex.device.state.ErrorState;
import eu.ixnerex.device.state.FirmwareUpdateState;
import eu.ixnerex.device.state.FirmwareUpdater;
import eu.ixnerex.device.state.GripWarningState;
import eu.ixnerex.device.state.ImageCollectionState;
import eu.ixnerex.device.state.InitializingState;
import eu.ixnerex.device.state.LegacyWifiConnection;
import eu.ixnerex.device.state.OfflineState;
import eu.ixnerex.device.state.ReconnectingState;
import eu.ixnerex.device.state.RestoringConnectionState;
import eu.ixnerex.device.state.ShuttingDownState;
import eu.ixnerex.device.state.TouchdownStartState;
import eu.ixnerex.device.state.TouchdownState;
import eu.ixnerex.device.state.TouchdownState2;
import eu.ixnerex.device.state.TransmissionTestState;
import eu.ixnerex.device.state.UsbConnectingState;
import eu.ixnerex.device.state.WifiDeviceHandler;
import eu.ixnerex.device.state.WifiSpecifierConnection;
import eu.ixnerex.device.state.policy.StatePolicyFactory;
import eu.ixnerex.usb.UsbConnection;

import io.reactivex.subjects.PublishSubject;

import kotlin.NoWhenBranchMatchedException;

public final class DeviceStateMachine {
    private final String ip;
    private final int port;
    /**
     * Read through its getters on every transition call rather than copied, so the current
     * ingredient list is used each time.
     */
    private final DeviceConfig tweaks;
    private final PublishSubject<DeviceControllerWarningChange> warningSubject;
    private final WifiManager wifiManager;
    private final WifiMonitor wifiMonitor;
    private final ConnectivityManager connectivityManager;
    private final ConnectionChecker connectionChecker;
    /**
     * One collector instance is shared by the Heating, Cooling and Draining handlers.
     */
    private final FrameCollector touchdownDataVerifier;
    /**
     * Shared by the policy factory and by most handlers, including both Wi-Fi connection variants.
     */
    private final NetworkConnector connectionDataHelper;
    private final DeviceConnection messageBus;
    private final PublishSubject<DeviceRecord> deviceOutput;
    private final FirmwareUpdateHelper firmwareProvider;
    private final ApplicationVersionReader applicationVersionProvider;
    /**
     * Applied to every handler through setDebugMode before transition returns it.
     */
    private final boolean verbose;
    private final UsbConnection usbController;
    /**
     * Created in the constructor and passed to the Paired, Updating, FirmwareUpload,
     * FirmwareDownload and Cleaning handlers; hasFirmware reads its protocol version from this
     * same instance.
     */
    private final DeviceInfo lastState;
    /**
     * Shared by the FirmwareUpload, FirmwareDownload and Failed handlers, so error handling works
     * with the same firmware update object the update handlers used.
     */
    private final FirmwareUpdateInfo firmwareInfo;
    /**
     * Built once from the config's button, Wi-Fi and USB flags; the same helper backs stateMapper,
     * tokenStore and several handlers.
     */
    private final DeviceControllerValidationHelper deviceConfig;
    private final StatePolicyFactory stateMapper;
    /**
     * Built over the same validation helper and passed only to the two Wi-Fi connection handlers.
     */
    private final ConnectionValidator tokenStore;

    /**
     * Stores the collaborators as given, then builds the shared objects; deviceConfig has to exist
     * before stateMapper and tokenStore because both take it as an argument.
     */
    public DeviceStateMachine(String ip, int port, DeviceConfig tweaks, PublishSubject<DeviceControllerWarningChange> warningSubject, WifiManager wifiManager, WifiMonitor wifiMonitor, ConnectivityManager connectivityManager, ConnectionChecker connectionChecker, FrameCollector touchdownDataVerifier, NetworkConnector connectionDataHelper, DeviceConnection messageBus, PublishSubject<DeviceRecord> deviceOutput, FirmwareUpdateHelper firmwareProvider, ApplicationVersionReader applicationVersionProvider, boolean verbose, UsbConnection usbController) {
        this.ip = ip;
        this.port = port;
        this.tweaks = tweaks;
        this.warningSubject = warningSubject;
        this.wifiManager = wifiManager;
        this.wifiMonitor = wifiMonitor;
        this.connectivityManager = connectivityManager;
        this.connectionChecker = connectionChecker;
        this.touchdownDataVerifier = touchdownDataVerifier;
        this.connectionDataHelper = connectionDataHelper;
        this.messageBus = messageBus;
        this.deviceOutput = deviceOutput;
        this.firmwareProvider = firmwareProvider;
        this.applicationVersionProvider = applicationVersionProvider;
        this.verbose = verbose;
        this.usbController = usbController;
        this.lastState = new DeviceInfo(null, null, null, null, null, null, null, 127, null);
        this.firmwareInfo = new FirmwareUpdateInfo();
        this.deviceConfig = new DeviceControllerValidationHelper(0L, tweaks.isButtonEnabled(), tweaks.isWifiEnabled(), tweaks.isUsbEnabled(), 1, null);
        this.stateMapper = new StatePolicyFactory(connectionDataHelper, this.deviceConfig);
        this.tokenStore = new ConnectionValidator(this.deviceConfig);
    }

    /**
     * Gives handlers a flag taken from the shared DeviceInfo: false while no protocol version is
     * recorded, otherwise whatever firmwareProvider.isProtocolAtLeast2_0 reports for that version.
     * The boolean is passed by value, so each handler keeps the result from the moment it was
     * built.
     */
    private final boolean hasFirmware() {
        boolean result;
        MajorMinorVersion protocolVersion = this.lastState.getProtocolVersion();
        if (protocolVersion != null) {
            MajorMinorVersion it = protocolVersion;
            result = this.firmwareProvider.isProtocolAtLeast2_0(it);
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Returns a new handler on every call, even for the same state object; a null state fails
     * every instanceof test and ends in NoWhenBranchMatchedException.
     */
    public final DeviceStateHandler transition(DeviceState deviceState) {
        AbstractDeviceHandler handler;
        AbstractDeviceHandler local;
        if (deviceState instanceof Idle) {
            handler = (AbstractDeviceHandler) (new OfflineState(this.connectionDataHelper, this.warningSubject, this.deviceConfig));
        } else if (deviceState instanceof Sleeping) {
            handler = (AbstractDeviceHandler) (new RestoringConnectionState(this.deviceConfig));
        } else if (deviceState instanceof Connecting) {
            // API level 29 is Android 10; from there WifiSpecifierConnection uses
            // ConnectivityManager, below it LegacyWifiConnection uses WifiManager and WifiMonitor,
            // and both get the same credentials, device id, ip, port and token store.
            if (Build.VERSION.SDK_INT >= 29) {
                local = (AbstractDeviceHandler) (new WifiSpecifierConnection(((Connecting) deviceState).getSsid(), ((Connecting) deviceState).getPassword(), this.tweaks.getDeviceId(), this.ip, this.port, this.wifiManager, this.connectivityManager, this.connectionChecker, this.connectionDataHelper, this.warningSubject, this.messageBus, this.tokenStore));
            } else {
                local = (AbstractDeviceHandler) (new LegacyWifiConnection(((Connecting) deviceState).getSsid(), ((Connecting) deviceState).getPassword(), this.tweaks.getDeviceId(), this.ip, this.port, this.wifiManager, this.wifiMonitor, this.connectionChecker, this.connectionDataHelper, this.warningSubject, this.messageBus, this.tokenStore));
            }

            handler = (AbstractDeviceHandler) local;
        } else if (deviceState instanceof Reconnecting) {
            // Reconnecting selects the USB connecting handler and Polling selects
            // ReconnectingState; the mapping follows these branches, not the class names.
            handler = (AbstractDeviceHandler) (new UsbConnectingState(this.tweaks.getDeviceId(), this.usbController, this.messageBus, this.connectionDataHelper, this.warningSubject));
        } else if (deviceState instanceof Polling) {
            handler = (AbstractDeviceHandler) (new ReconnectingState(this.tweaks.getDeviceId()));
        } else if (deviceState instanceof Paired) {
            handler = (AbstractDeviceHandler) (new InitializingState(this.tweaks.getDeviceId(), this.deviceOutput, this.warningSubject, this.lastState, this.firmwareProvider));
        } else if (deviceState instanceof Updating) {
            handler = (AbstractDeviceHandler) (new DeviceValidator(this.tweaks.getDeviceId(), this.warningSubject, this.lastState, this.firmwareProvider, this.applicationVersionProvider, this.deviceConfig));
        } else if (deviceState instanceof FirmwareUpload) {
            handler = (AbstractDeviceHandler) (new FirmwareUpdateState(this.firmwareInfo, this.firmwareProvider, this.lastState, this.warningSubject));
        } else if (deviceState instanceof FirmwareDownload) {
            // The state's FirmwareType is passed in along with the shared firmware info and device
            // info.
            handler = (AbstractDeviceHandler) (new FirmwareUpdater(((FirmwareDownload) deviceState).getFirmwareType(), this.firmwareInfo, this.firmwareProvider, this.lastState, this.deviceOutput, this.warningSubject, 0L, 64, null));
        } else if (deviceState instanceof Scanning) {
            // getIngredients may be null here if the config was built with the ingredient list
            // masked out.
            handler = (AbstractDeviceHandler) (new DeviceConfigurator(this.tweaks.getDeviceId(), this.tweaks.getIngredients(), this.tweaks.getHeartbeatInterval(), this.warningSubject));
        } else if (deviceState instanceof Paused) {
            handler = (AbstractDeviceHandler) (new GripWarningState(this.warningSubject));
        } else if (deviceState instanceof Brewing) {
            // Brewing, Rinsing, Standby and Pumping each call hasFirmware as their handler is
            // built, so a protocol version recorded later affects only handlers built after it.
            handler = (AbstractDeviceHandler) (new CooldownDevice(this.tweaks.getCooldownMillis(), this.tweaks.getCooldownDetector(), this.tweaks.getImageFactory(), this.connectionDataHelper, this.tweaks.getTokenRepository(), this.tweaks.getLastTokenRepository(), this.hasFirmware(), this.warningSubject));
        } else if (deviceState instanceof Rinsing) {
            handler = (AbstractDeviceHandler) (new TouchdownStartState(this.tweaks.getTimeout(), this.tweaks.getExpectedImages(), this.tweaks.getInterval(), this.connectionDataHelper, this.tweaks.getTokenRepository(), this.tweaks.getLastTokenRepository(), this.hasFirmware(), this.warningSubject));
        } else if (deviceState instanceof Heating) {
            handler = (AbstractDeviceHandler) (new TouchdownState(this.warningSubject, this.touchdownDataVerifier, this.tweaks.getTimeoutSeconds()));
        } else if (deviceState instanceof Cooling) {
            // Heating and Cooling share timeoutSeconds and the same frame collector.
            handler = (AbstractDeviceHandler) (new TouchdownState2(this.tweaks.getTimeoutSeconds(), this.deviceOutput, this.tweaks.getExpectedImages(), this.touchdownDataVerifier));
        } else if (deviceState instanceof Draining) {
            handler = (AbstractDeviceHandler) (new ImageCollectionState(this.tweaks.getCollectionTimeout(), this.deviceOutput, this.tweaks.getRequiredImages(), this.tweaks.getExpectedImages(), this.touchdownDataVerifier, this.warningSubject));
        } else if (deviceState instanceof Standby) {
            handler = (AbstractDeviceHandler) (new ContinuousCaptureState(this.tweaks.getDeviceId(), this.connectionDataHelper, this.tweaks.getTokenRepository(), this.tweaks.getLastTokenRepository(), this.hasFirmware(), this.deviceOutput, this.warningSubject));
        } else if (deviceState instanceof Pumping) {
            // The duration is in whole seconds: imageCount is widened to long before it is
            // multiplied by intervalMillis, then divided by 1000 with truncation, so 3 images at
            // 500 ms give 1 rather than 1.5.
            handler = (AbstractDeviceHandler) (new TransmissionTestState(this.tweaks.getImageCount() * this.tweaks.getIntervalMillis() / (long) 1000, this.tweaks.getImageCount(), this.hasFirmware(), this.warningSubject));
        } else if (deviceState instanceof Calibrating) {
            handler = (AbstractDeviceHandler) (new ShuttingDownState(this.tweaks.getShutdownTimeout(), this.warningSubject));
        } else if (deviceState instanceof Wifi) {
            // Same API-level split as Connecting: Android 10 and later use WifiDeviceHandler with
            // ConnectivityManager, earlier versions use DisconnectingWifiState with WifiManager
            // and WifiMonitor.
            if (Build.VERSION.SDK_INT >= 29) {
                handler = (AbstractDeviceHandler) (new WifiDeviceHandler(this.tweaks.getDeviceId(), this.connectivityManager, this.connectionChecker, this.connectionDataHelper, this.messageBus));
            } else {
                local = (AbstractDeviceHandler) (new DisconnectingWifiState(this.tweaks.getDeviceId(), this.wifiManager, this.connectionDataHelper, this.messageBus, this.wifiMonitor));
                handler = (AbstractDeviceHandler) local;
            }
        } else if (deviceState instanceof Cleaning) {
            handler = (AbstractDeviceHandler) (new BufferFlushState(this.tweaks.getBufferFlushTimeout(), this.warningSubject, this.lastState));
        } else {
            // Failed is the last class tested, so reaching this point with anything else,
            // including null, throws.
            if (!(deviceState instanceof Failed)) {
                throw new NoWhenBranchMatchedException();
            }

            // ErrorState receives the failure's error and the shared firmware info.
            handler = (AbstractDeviceHandler) (new ErrorState(((Failed) deviceState).getError(), this.firmwareInfo));
        }

        // Both settings are applied after construction and before return, so every branch's
        // handler leaves with the machine's verbose flag and the policy StatePolicyFactory gives
        // for this exact state.
        handler.setDebugMode(this.verbose);
        handler.setStateProvider(this.stateMapper.policyFor(deviceState));
        // Every handler built above is expected to also be a DeviceStateHandler, otherwise this
        // cast throws ClassCastException.
        return (DeviceStateHandler) handler;
    }
}
