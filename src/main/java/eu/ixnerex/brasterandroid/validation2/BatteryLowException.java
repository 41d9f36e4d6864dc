/*
 * Raised by BatteryValidator when the charge is below the required percentage.
 */
package eu.ixnerex.brasterandroid.validation2;

public final class BatteryLowException extends Throwable {
    public BatteryLowException() {
        super("Phone's battery level is too low!");
    }
}
