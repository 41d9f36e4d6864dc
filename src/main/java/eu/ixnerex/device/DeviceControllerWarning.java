/*
 * Warning kinds the controller can report; NONE means no warning is active.
 */
package eu.ixnerex.device;

public enum DeviceControllerWarning {
    NONE,
    GRIP_PRESSED,
    POWER_PRESSED,
    POOR_WIFI,
    AWAITING_GRIP_PRESS_FOR_TOO_LONG
}
