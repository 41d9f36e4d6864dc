/*
 * For a current Heating state, proposes a fresh Cooling state and accepts only Cooling instances
 * as the next state.
 */
package eu.ixnerex.device.state.policy;

import eu.ixnerex.device.DeviceState;

public final class UpdatingStatePolicy extends BaseStatePolicy {
    @Override
    public DeviceState createState() {
        return new DeviceState.Cooling();
    }

    @Override
    public boolean accepts(DeviceState state) {
        return state instanceof DeviceState.Cooling;
    }
}
