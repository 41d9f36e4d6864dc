package eu.ixnerex.brasterandroid.ui.connection;

import eu.ixnerex.brasterandroid.ui.base.ConnectionErrorView;
import eu.ixnerex.brasterandroid.ui.connection.navigation.ConnectionCallbacks;
import eu.ixnerex.wifi.ConnectionType;
import eu.ixnerex.firmware.FirmwareUpdateInfo;

import java.util.List;

/**
 * Screen contract for the device connection flow; it also receives back, next and skip presses
 * through ConnectionCallbacks.
 */
public interface ConnectionView extends ConnectionErrorView, ConnectionCallbacks {

    void showRegisterDevice();

    void showChooseConnectionType();

    void showUsbTutorial();

    void showConnectionDevice();

    void showSwitchConnectionType();

    void showSuccessDevice();

    void hideAllSteps();

    /**
     * Progress is passed as a value and its maximum instead of a fraction, so the view does the
     * scaling.
     */
    void setProgress(float progress, float maxProgress);

    void showUpdateStatus(ConnectionState connectionState, String message);

    void showUpdateErrorDialog(ConnectionState connectionState, String errorMessage, ConnectionType connectionType);

    void showUpdateErrorMessage(ConnectionState connectionState, String message, FirmwareUpdateInfo information);

    void showUpdateWarnings(ConnectionState connectionState, List<String> warnings);

    /**
     * The reset flag and connection type are passed through to the dialog with the device that
     * failed.
     */
    void showErrorDialog(Throwable err, String device, ConnectionType connectionType, boolean reset);

    void showConnectionError(Throwable err);

    void showDeviceError(Throwable err);

    void setConnected(boolean isReady);

    void setLoading(boolean isLoading);

    void showBackButton();

    void hideBackButton();

    void showNextButton();

    void hideNextButton();

    void showSkipButton();

    void hideSkipButton();

    void showTutorial();

    void hideTutorial();

    void finishConnection();
}
