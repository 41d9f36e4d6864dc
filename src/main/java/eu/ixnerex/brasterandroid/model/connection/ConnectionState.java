/*
 * Lists the connection steps as enum constants, each with a mutable nextState link; being
 * singletons, links are shared process-wide.
 */
package eu.ixnerex.brasterandroid.model.connection;

/**
 * State machine
 */

public enum ConnectionState {

    INIT, CONNECT, DISCONNECT, REGISTER, UNREGISTER, SUCCESS;

    public ConnectionState nextState;

    public ConnectionState getNextState() {
        return nextState;
    }

    public void setNextState(ConnectionState nextState) {
        this.nextState = nextState;
    }
}
