/*
 * For a current Paused state, proposes nothing (inherited null) and accepts Standby, Brewing,
 * Calibrating or Pumping as the next state.
 */
package eu.ixnerex.device.state.policy;

import eu.ixnerex.device.DeviceState;

public final class WaitingStatePolicy extends BaseStatePolicy {
    @Override
    public boolean accepts(DeviceState state) {
        return state instanceof DeviceState.Standby || state instanceof DeviceState.Brewing
                || state instanceof DeviceState.Calibrating || state instanceof DeviceState.Pumping;
    }
}
