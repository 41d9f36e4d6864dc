/*
 * The show methods act at once, while the create methods only build a DialogDefinition for the
 * caller to show. DialogActivity gives each dialog a retry action and a button that resets the
 * examination.
 */
package eu.ixnerex.brasterandroid.ui.base;

import eu.ixnerex.brasterandroid.credentials.IxnerexCredentials;
import eu.ixnerex.brasterandroid.ui.base2.MobileDataView;
import eu.ixnerex.brasterandroid.ui.dialog.DialogDefinition;
import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.device.DeviceControllerWarning;
import eu.ixnerex.usb.control.error.UsbException;

/**
 * View of a screen that talks to the device: BaseExaminationPresenter hands it the connection,
 * USB and device warnings to show. DialogActivity implements it for every examination screen.
 */
public interface ConnectionErrorView extends MobileDataView {

    void showConnectionRetry(ErrorCode errorCode);

    void showWifiOff(ErrorCode errorCode);

    void showNetworkNotRemoved(ErrorCode errorCode, String deviceName);

    /**
     * In DialogActivity, the usb flag picks which presenter text builds the dialog.
     */
    void showUsbOrWifiConnectionFail(ErrorCode errorCode, boolean usb);

    void showUsbError(UsbException error);

    void showWarning(DeviceControllerWarning warning);

    /**
     * In DialogActivity, both reconnect calls only remove a connection error dialog still on
     * screen. showReconnectSuccess does so only when connected is true.
     */
    void showReconnect(boolean usb);

    void showReconnectSuccess(boolean connected);

    /**
     * DialogActivity finishes the activity.
     */
    void close();

    DialogDefinition createWifiConnectionError(ErrorCode errorCode, String deviceVersion, String deviceName);

    DialogDefinition createWrongUsbError(ErrorCode errorCode, String deviceModel, String deviceName);

    DialogDefinition createUsbAttachedError(ErrorCode errorCode, String deviceName);

    DialogDefinition createUsbDetachedError(ErrorCode errorCode, String deviceName, IxnerexCredentials credentials);
}
