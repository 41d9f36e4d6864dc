/*
 * Names five states: waiting, connect, update, register and unregister.
 */
package eu.ixnerex.brasterandroid.ui.connection;

public enum ConnectionState {
    WAIT,
    CONNECT,
    UPDATE,
    REGISTER,
    UNREGISTER
}
