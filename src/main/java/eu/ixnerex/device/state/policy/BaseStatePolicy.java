package eu.ixnerex.device.state.policy;

import eu.ixnerex.device.DeviceState;

/**
 * Policy base whose createState returns null, so subclasses that only restrict transitions need
 * not override it.
 */
public abstract class BaseStatePolicy implements StatePolicy {
    // By default a policy does not produce a state of its own
    @Override
    public DeviceState createState() {
        return null;
    }
}
