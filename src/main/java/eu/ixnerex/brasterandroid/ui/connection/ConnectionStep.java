/*
 * Names each screen step of the device connection flow.
 */
package eu.ixnerex.brasterandroid.ui.connection;

public enum ConnectionStep {

    REGISTER_DEVICE,
    CHOOSE_CONNECTION_TYPE,
    USB_TUTORIAL,
    CONNECTION_DEVICE,
    SWITCH_CONNECTION_TYPE,
    SUCCESS_DEVICE
}
