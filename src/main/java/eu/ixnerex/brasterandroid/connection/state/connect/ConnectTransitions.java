/*
 * Sets the connect path INIT to CONNECT to SUCCESS by writing successors into the shared enum
 * constants, so every user of ConnectionState sees them.
 */
package eu.ixnerex.brasterandroid.connection.state.connect;

import eu.ixnerex.brasterandroid.model.connection.ConnectionState;

public final class ConnectTransitions {

    private static final void applyConnectTransitions() {
        ConnectionState.INIT.setNextState(ConnectionState.CONNECT);
        ConnectionState.CONNECT.setNextState(ConnectionState.SUCCESS);
    }

    public static final void runTransitions() {
        ConnectTransitions.applyConnectTransitions();
    }
}
