/*
 * For a current Sleeping state, proposes a fresh Polling state and accepts only Polling instances
 * as the next state.
 */
package eu.ixnerex.device.state.policy;

import eu.ixnerex.device.DeviceState;

public final class StartingStatePolicy extends BaseStatePolicy {
    @Override
    public DeviceState createState() {
        return new DeviceState.Polling();
    }

    @Override
    public boolean accepts(DeviceState state) {
        return state instanceof DeviceState.Polling;
    }
}
