/*
 * Sets INIT to UNREGISTER to SUCCESS. Constants not written here keep the successors earlier modes
 * left them.
 */
package eu.ixnerex.brasterandroid.connection.state.unregister;

import eu.ixnerex.brasterandroid.model.connection.ConnectionState;

public final class UnregisterTransitions {

    public static final void runTransitions() {
        ConnectionState.INIT.setNextState(ConnectionState.UNREGISTER);
        ConnectionState.UNREGISTER.setNextState(ConnectionState.SUCCESS);
    }
}
