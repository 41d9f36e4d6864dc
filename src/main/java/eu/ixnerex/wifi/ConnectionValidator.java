package eu.ixnerex.wifi;

import eu.ixnerex.device.DeviceControllerValidationHelper;

import h.b.q;

/**
 * The helper is not kept, and validate always emits true.
 */
public final class ConnectionValidator {

    public ConnectionValidator(DeviceControllerValidationHelper deviceControllerValidationHelper) {
    }

    public final q<Boolean> validate() {

        return q.fromCallable(TrueCallable.INSTANCE);
    }
}
