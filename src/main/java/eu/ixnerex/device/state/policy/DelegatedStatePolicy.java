/*
 * For a current Failed state, returns to whatever state the failure recorded as previous, or
 * allows a move to Calibrating.
 */
package eu.ixnerex.device.state.policy;

import eu.ixnerex.device.DeviceState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class DelegatedStatePolicy extends BaseStatePolicy {
    private final DeviceState.Failed deviceState;

    public DelegatedStatePolicy(DeviceState.Failed deviceState) {
        this.deviceState = deviceState;
    }

    @Override
    public DeviceState createState() {
        return deviceState.getPreviousState();
    }

    // Accepts calibration or a state of the same class as the one held by the failed state
    @Override
    public boolean accepts(DeviceState state) {
        // Compares runtime classes, not instances, so a previous Paused matches any new Paused;
        // with no previous state only Calibrating passes, and a null state then fails on getClass.
        return state instanceof DeviceState.Calibrating
                || deviceState.getPreviousState() != null
                && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(deviceState.getPreviousState().getClass()),
                        Reflection.getOrCreateKotlinClass(state.getClass()));
    }
}
