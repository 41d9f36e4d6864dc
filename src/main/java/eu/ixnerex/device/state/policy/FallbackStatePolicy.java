/*
 * Used for a current Reconnecting state; inherits the Paired proposal and check from
 * ControllerStatePolicy unchanged.
 */
package eu.ixnerex.device.state.policy;

import eu.ixnerex.device.DeviceControllerValidationHelper;

public final class FallbackStatePolicy extends ControllerStatePolicy {
    public FallbackStatePolicy(DeviceControllerValidationHelper deviceControllerValidationHelper) {
        super(deviceControllerValidationHelper);
    }
}
