/*
 * Tells whether the device link runs over USB or over Wi-Fi.
 */
package eu.ixnerex.wifi;

public enum ConnectionType {
    USB,
    WIFI
}
