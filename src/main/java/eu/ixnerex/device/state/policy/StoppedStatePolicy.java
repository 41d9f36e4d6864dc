/*
 * For a current Calibrating state, proposes a fresh Wifi state and accepts only Wifi as the next
 * state.
 */
package eu.ixnerex.device.state.policy;

import eu.ixnerex.device.DeviceState;

public final class StoppedStatePolicy extends BaseStatePolicy {
    @Override
    public DeviceState createState() {
        return new DeviceState.Wifi();
    }

    @Override
    public boolean accepts(DeviceState state) {
        return state instanceof DeviceState.Wifi;
    }
}
