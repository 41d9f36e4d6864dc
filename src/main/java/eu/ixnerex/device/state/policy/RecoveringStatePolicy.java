package eu.ixnerex.device.state.policy;

import eu.ixnerex.device.DeviceState;

public final class RecoveringStatePolicy extends BaseStatePolicy {
    @Override
    public DeviceState createState() {
        return new DeviceState.PausedState();
    }

    @Override
    public boolean accepts(DeviceState state) {
        // Proposes paused but also lets polling through as an alternative next state.
        return state instanceof DeviceState.PausedState || state instanceof DeviceState.PollingState;
    }
}
