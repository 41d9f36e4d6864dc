package eu.ixnerex.device;

import eu.ixnerex.camera.spec.DeviceConnection;

import h.b.q;

/**
 * Handler for a single device state, as built by DeviceStateMachine.transition.
 */
public interface DeviceController2 {
    q<DeviceState> connect(DeviceConnection connection);

    q<DeviceState> reportError(Throwable error);

    void close();

    /**
     * Lets a handler say whether it can take over from the given previous state.
     */
    boolean canHandle(DeviceState previousState);
}
