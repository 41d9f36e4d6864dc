/*
 * For a current Cooling state, proposes a fresh Draining state and accepts only Draining instances
 * as the next state.
 */
package eu.ixnerex.device.state.policy;

import eu.ixnerex.device.DeviceState;

public final class ErrorStatePolicy extends BaseStatePolicy {
    @Override
    public DeviceState createState() {
        return new DeviceState.Draining();
    }

    @Override
    public boolean accepts(DeviceState state) {
        return state instanceof DeviceState.Draining;
    }
}
