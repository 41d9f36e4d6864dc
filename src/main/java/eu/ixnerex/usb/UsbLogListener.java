/*
 * Callback that receives text descriptions of USB devices found during the device search.
 */
package eu.ixnerex.usb;

public interface UsbLogListener {
    /**
     * Formatted logs with USB devices gathered
     * while looking for connected USB
     *
     * @param message String to log
     */
    void log(final String message);
}
