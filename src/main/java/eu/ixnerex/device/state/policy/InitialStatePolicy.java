/*
 * For a current Paired state, proposes a fresh Cleaning state and accepts only Cleaning instances
 * as the next state.
 */
package eu.ixnerex.device.state.policy;

import eu.ixnerex.device.DeviceState;

public final class InitialStatePolicy extends BaseStatePolicy {
    @Override
    public DeviceState createState() {
        return new DeviceState.Cleaning();
    }

    @Override
    public boolean accepts(DeviceState state) {
        return state instanceof DeviceState.Cleaning;
    }
}
