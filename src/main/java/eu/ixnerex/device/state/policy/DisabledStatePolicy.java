/*
 * For a current Updating state, as chosen by StatePolicyFactory, proposes a fresh Scanning state
 * and accepts only Scanning instances as the next state.
 */
package eu.ixnerex.device.state.policy;

import eu.ixnerex.device.DeviceControllerValidationHelper;
import eu.ixnerex.device.DeviceState;

public final class DisabledStatePolicy extends BaseStatePolicy {
    public DisabledStatePolicy(DeviceControllerValidationHelper deviceControllerValidationHelper) {
        super();
    }

    @Override
    public DeviceState createState() {
        return new DeviceState.Scanning();
    }

    @Override
    public boolean accepts(DeviceState state) {
        return state instanceof DeviceState.Scanning;
    }
}
