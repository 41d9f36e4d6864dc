/*
 * For a current Wifi state, proposes a fresh Idle state and accepts only Idle as the next state.
 */
package eu.ixnerex.device.state.policy;

import eu.ixnerex.device.DeviceState;

public final class IdleStatePolicy extends BaseStatePolicy {
    @Override
    public DeviceState createState() {
        return new DeviceState.Idle();
    }

    @Override
    public boolean accepts(DeviceState state) {
        return state instanceof DeviceState.Idle;
    }
}
