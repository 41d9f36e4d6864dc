/*
 * Defines the connection screen's contract for the device pairing flow: the abstract methods are
 * the operations the screen itself performs, such as switching steps, opening dialogs and showing
 * progress or state. The default methods translate each presenter call into one of those
 * operations, so an implementation supplies only the abstract forms. It also inherits the error
 * view and the back and next callbacks, so one object serves all three roles.
 */
package eu.ixnerex.brasterandroid.ui.connection;

import eu.ixnerex.brasterandroid.ui.base.ConnectionErrorView;
import eu.ixnerex.brasterandroid.ui.connection.navigation.ConnectionCallbacks;
import eu.ixnerex.wifi.ConnectionType;
import eu.ixnerex.firmware.FirmwareUpdateInfo;
import eu.ixnerex.core.ErrorCode;

import java.util.List;

public interface ConnectionView extends ConnectionErrorView, ConnectionCallbacks {

    void showRegisterDevice();

    void showChooseConnectionType();

    void showUsbTutorial();

    void showConnectionDevice();

    void showSwitchConnectionType();

    void showSuccessDevice();

    /**
     * Progress arrives as a value and its maximum rather than as a fraction.
     */
    void setProgress(float progress, float maxProgress);

    void showConnectionError(Throwable err);

    void showTutorial();

    // The screen as DeviceConnectionActivity shows it.

    void onCloseRequested();

    void showTurnOnDeviceDialog();

    void showIntelligentSwitchDialog();

    void onConnectionScreenReady();

    void dismissDialog();

    void showUsbHostNotSupported();

    void showLocationTurnedOffDialog();

    void openSuccessScreen();

    void showAndroidConnectionInstructions();

    void showSuccessScreenWithNext();

    void openUsbTutorialScreen();

    void onNextClicked();

    void openRegisterDeviceScreen();

    void resetRegisterForm();

    void openSwitchConnectionTypeScreen();

    void openConnectionDeviceScreen(boolean reverse);

    /**
     * Callers below pass true from a cancel or a disconnect, and false from
     * showConnectionTypeChoice.
     */
    void openChooseConnectionTypeScreen(boolean reverse);

    void showUnregisterError(Throwable throwable);

    void showDeviceWarning(Throwable error, String ssid, ConnectionType connectionType, boolean otaUpdateAvailable);

    void setConnectionState(ConnectionState connectionState, String deviceSsid);

    void showConnectingState(ConnectionState connectionState, String deviceSsid, ConnectionType connectionType);

    void showUnregisteringState(ConnectionState connectionState, List<String> deviceSsidList);

    void showUpdatingState(ConnectionState connectionState, String deviceSsid, FirmwareUpdateInfo firmwareUpdateInfo);

    // The calls of ConnectionPresenter, handed to the screen's forms above.

    default void showState(ConnectionState connectionState, String deviceSsid) {
        setConnectionState(connectionState, deviceSsid);
    }

    default void showDevicesState(ConnectionState connectionState, List<String> deviceSsidList) {
        showUnregisteringState(connectionState, deviceSsidList);
    }

    default void showConnectionState(ConnectionState connectionState, String deviceSsid, ConnectionType connectionType) {
        showConnectingState(connectionState, deviceSsid, connectionType);
    }

    default void showFirmwareState(ConnectionState connectionState, String deviceSsid, FirmwareUpdateInfo firmwareUpdateInfo) {
        showUpdatingState(connectionState, deviceSsid, firmwareUpdateInfo);
    }

    /**
     * This four-argument overload goes to the device warning, unlike the one-argument
     * showConnectionError, which the implementation handles directly.
     */
    default void showConnectionError(Throwable error, String ssid, ConnectionType connectionType, boolean otaUpdateAvailable) {
        showDeviceWarning(error, ssid, connectionType, otaUpdateAvailable);
    }

    /**
     * A registration error uses the one-argument showConnectionError, so no ssid or connection
     * type goes with it.
     */
    default void showRegisterError(Throwable error) {
        showConnectionError(error);
    }

    /**
     * Arguments pass through in order, so current becomes progress and progress becomes
     * maxProgress: updateProgress(3, 10) shows 3 of 10.
     */
    default void updateProgress(float current, float progress) {
        setProgress(current, progress);
    }

    default void showSuccess() {
        openSuccessScreen();
    }

    default void showFirmwareUpdateCompleted() {
        showSuccessScreenWithNext();
    }

    default void showSwitchingConnection() {
        openSwitchConnectionTypeScreen();
    }

    /** Shown: the choice of Wi-Fi or USB comes forward; closed: back to the registration form. */
    default void showConnectionTypeChoice(boolean show) {
        if (show) {
            openChooseConnectionTypeScreen(false);
        } else {
            openRegisterDeviceScreen();
        }
    }

    /** After a cancel, and when the USB device is gone, the choice of connection comes back. */
    default void onConnectionCancelled() {
        openChooseConnectionTypeScreen(true);
    }

    /**
     * A disconnect and a cancel both return to the connection-type choice with reverse set to
     * true.
     */
    default void showDisconnected() {
        openChooseConnectionTypeScreen(true);
    }

    /**
     * Either value of reconnect opens the turn-on-device dialog.
     */
    default void requestConnection(boolean reconnect) {
        showTurnOnDeviceDialog();
    }

    default void showExitPrompt() {
        onCloseRequested();
    }

    default void showInstructions() {
        showTutorial();
    }

    default void showLocationWarning() {
        showLocationTurnedOffDialog();
    }

    /**
     * Hiding the location warning dismisses whatever dialog is showing, since dismissDialog names
     * no dialog.
     */
    default void hideLocationWarning() {
        dismissDialog();
    }

    default void showSmartConnectionWarning() {
        showIntelligentSwitchDialog();
    }

    default void showUsbReady() {
        showAndroidConnectionInstructions();
    }

    /**
     * A USB not-connected report is shown as the host-not-supported screen.
     */
    default void showUsbNotConnected() {
        showUsbHostNotSupported();
    }

    /**
     * Unlike its neighbours this has no default, so every implementation must provide it.
     */
    void showUsbNotAttached();

    /**
     * The error code goes to showUsbOrWifiConnectionFail with true as its second argument.
     */
    default void showProblem(ErrorCode errorCode, String deviceSsid, String deviceModel) {
        showUsbOrWifiConnectionFail(errorCode, true);
    }

    /**
     * Another attached USB device is reported through the same failure path with
     * ErrorCode.USB_OTHER_ATTACHED.
     */
    default void showOtherDeviceConnected() {
        showUsbOrWifiConnectionFail(ErrorCode.USB_OTHER_ATTACHED, true);
    }
}
