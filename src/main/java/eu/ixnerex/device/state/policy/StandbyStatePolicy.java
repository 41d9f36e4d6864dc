/*
 * For a current Brewing state, proposes a fresh Rinsing state and accepts only Rinsing instances
 * as the next state.
 */
package eu.ixnerex.device.state.policy;

import eu.ixnerex.device.DeviceState;

public final class StandbyStatePolicy extends BaseStatePolicy {
    @Override
    public DeviceState createState() {
        return new DeviceState.Rinsing();
    }

    @Override
    public boolean accepts(DeviceState state) {
        return state instanceof DeviceState.Rinsing;
    }
}
