/*
 * Rule from one state: a proposed next state plus a check on candidates.
 */
package eu.ixnerex.device.state.policy;

import eu.ixnerex.device.DeviceState;

public interface StatePolicy {
    DeviceState createState();

    boolean accepts(DeviceState state);
}
