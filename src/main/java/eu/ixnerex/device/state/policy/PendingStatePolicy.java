/*
 * For a current Idle state, proposes nothing (inherited null) and accepts Connecting, Reconnecting
 * or Sleeping as the next state.
 */
package eu.ixnerex.device.state.policy;

import eu.ixnerex.device.DeviceState;

public final class PendingStatePolicy extends BaseStatePolicy {
    @Override
    public boolean accepts(DeviceState state) {
        return state instanceof DeviceState.Connecting || state instanceof DeviceState.Reconnecting
                || state instanceof DeviceState.Sleeping;
    }
}
