/*
 * For a current Scanning state, proposes a fresh Paused state and accepts only Paused instances as
 * the next state.
 */
package eu.ixnerex.device.state.policy;

import eu.ixnerex.device.DeviceState;

public final class ActiveStatePolicy extends BaseStatePolicy {
    @Override
    public DeviceState createState() {
        return new DeviceState.Paused();
    }

    @Override
    public boolean accepts(DeviceState state) {
        return state instanceof DeviceState.Paused;
    }
}
