/*
 * For a current Connecting state, proposes a fresh Paired state and accepts only Paired instances;
 * FallbackStatePolicy inherits this for Reconnecting.
 */
package eu.ixnerex.device.state.policy;

import eu.ixnerex.device.DeviceControllerValidationHelper;
import eu.ixnerex.device.DeviceState;

public class ControllerStatePolicy extends BaseStatePolicy {
    public ControllerStatePolicy(DeviceControllerValidationHelper deviceControllerValidationHelper) {
        super();
    }

    @Override
    public DeviceState createState() {
        return new DeviceState.Paired();
    }

    @Override
    public boolean accepts(DeviceState state) {
        return state instanceof DeviceState.Paired;
    }
}
