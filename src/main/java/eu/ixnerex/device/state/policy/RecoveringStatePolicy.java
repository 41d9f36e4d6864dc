/*
 * For a current Draining state, proposes a fresh Paused state but also accepts Polling, so either
 * may come next.
 */
package eu.ixnerex.device.state.policy;

import eu.ixnerex.device.DeviceState;

public final class RecoveringStatePolicy extends BaseStatePolicy {
    @Override
    public DeviceState createState() {
        return new DeviceState.Paused();
    }

    @Override
    public boolean accepts(DeviceState state) {
        return state instanceof DeviceState.Paused || state instanceof DeviceState.Polling;
    }
}
