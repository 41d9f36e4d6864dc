/*
 * Lists three connection modes: connecting, registering and unregistering a device.
 */
package eu.ixnerex.brasterandroid.ui.connection;

public enum ConnectionMode {
    CONNECT,
    REGISTER,
    UNREGISTER
}
