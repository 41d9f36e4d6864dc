/*
 * The contract each device state implements: connect starts the state on a connection, reportError
 * turns a failure into the states that follow, close releases it, and canHandle checks the state
 * before it.
 */
package eu.ixnerex.device;

import eu.ixnerex.camera.spec.DeviceConnection;

import io.reactivex.Observable;

/**
 * Handler for a single device state, as built by DeviceStateMachine.transition.
 */
public interface DeviceStateHandler {
    Observable<DeviceState> connect(DeviceConnection connection);

    Observable<DeviceState> reportError(Throwable error);

    void close();

    /**
     * Lets a handler say whether it can take over from the given previous state.
     */
    boolean canHandle(DeviceState previousState);
}
