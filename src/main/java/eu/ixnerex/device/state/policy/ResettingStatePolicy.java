/*
 * For a current Rinsing state, proposes a fresh Heating state and accepts only Heating instances
 * as the next state.
 */
package eu.ixnerex.device.state.policy;

import eu.ixnerex.device.DeviceState;

public final class ResettingStatePolicy extends BaseStatePolicy {
    @Override
    public DeviceState createState() {
        return new DeviceState.Heating();
    }

    @Override
    public boolean accepts(DeviceState state) {
        return state instanceof DeviceState.Heating;
    }
}
