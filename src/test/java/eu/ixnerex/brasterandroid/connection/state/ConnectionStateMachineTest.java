/*
 * Checks the ordered ConnectionState values that ConnectionStateMachine.nextAction returns for
 * each ConnectionMode. The modes run one after another on the same machine, with reset before each
 * new init.
 */
package eu.ixnerex.brasterandroid.connection.state;

import static org.junit.Assert.assertEquals;

import eu.ixnerex.brasterandroid.model.connection.ConnectionState;
import eu.ixnerex.brasterandroid.ui.connection.ConnectionMode;

import org.junit.Test;

/** The connection screen's steps for connecting, registering and unregistering a device. */
public class ConnectionStateMachineTest {

    /**
     * Each nextAction call must return the next expected state; states after the last expected one
     * are not checked.
     */
    private static void assertPath(ConnectionStateMachine machine, ConnectionState... expected) {
        for (ConnectionState state : expected) {
            assertEquals(state, machine.nextAction());
        }
    }

    @Test
    public void eachModeFollowsItsOwnPathEvenAfterAnotherModeRan() {
        ConnectionStateMachine machine = new ConnectionStateMachine();

        machine.init(ConnectionMode.REGISTER);
        assertPath(machine, ConnectionState.CONNECT, ConnectionState.DISCONNECT,
                ConnectionState.REGISTER, ConnectionState.SUCCESS);

        // reset comes before each new init, so each mode must start its own path even though the
        // earlier mode ran to SUCCESS on this machine.
        machine.reset();
        machine.init(ConnectionMode.CONNECT);
        assertPath(machine, ConnectionState.CONNECT, ConnectionState.SUCCESS);

        machine.reset();
        machine.init(ConnectionMode.UNREGISTER);
        assertPath(machine, ConnectionState.UNREGISTER, ConnectionState.SUCCESS);
    }
}
