/*
 * Sets the register path INIT, CONNECT, DISCONNECT, REGISTER, SUCCESS in the shared enum.
 * CONNECT's successor becomes DISCONNECT, replacing SUCCESS if the connect transitions ran
 * earlier, so the mode applied last decides the path.
 */
package eu.ixnerex.brasterandroid.connection.state.register;

import eu.ixnerex.brasterandroid.model.connection.ConnectionState;

public final class RegisterTransitions {

    private static final void applyRegisterTransitions() {
        ConnectionState.INIT.setNextState(ConnectionState.CONNECT);
        ConnectionState.CONNECT.setNextState(ConnectionState.DISCONNECT);
        ConnectionState.DISCONNECT.setNextState(ConnectionState.REGISTER);
        ConnectionState.REGISTER.setNextState(ConnectionState.SUCCESS);
    }

    public static final void runTransitions() {
        RegisterTransitions.applyRegisterTransitions();
    }
}
