package eu.ixnerex.brasterandroid.connection.state;

import eu.ixnerex.brasterandroid.model.connection.ConnectionState;
import eu.ixnerex.brasterandroid.connection.state.connect.ConnectActions;
import eu.ixnerex.brasterandroid.connection.state.register.RegisterActions;
import eu.ixnerex.brasterandroid.connection.state.unregister.UnregisterActions;
import eu.ixnerex.brasterandroid.ui.connection.ConnectionMode;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionStateMachine {

    private ConnectionState state = ConnectionState.INIT;

    private ConnectionMode mode;

    // Sets up the state transitions used by the given mode.
    public final void init(ConnectionMode type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.mode = type;
        switch(type) {
            case CONNECT: {
                ConnectActions.companion.run();
                break;
            }
            case REGISTER: {
                RegisterActions.companion.run();
                break;
            }
            case UNREGISTER: {
                UnregisterActions.companion.run();
                break;
            }
        }
    }

    public final ConnectionState nextAction() {
        // Moves to the successor set by this machine's mode, which is applied again first; before
        // any dispatch the successor is whatever the shared enum currently holds.
        if (this.mode != null) {
            init(this.mode);
        }
        this.state = this.state.getNextState();
        return this.state;
    }

    public final void reset() {
        this.state = ConnectionState.INIT;
    }

    /**
     * Jumps straight to CONNECT without following successor links; resetState returns to INIT.
     */
    public final void switchConnection() {
        this.state = ConnectionState.CONNECT;
    }

    public final ConnectionState initialAction() {
        return this.state;
    }
}
