/*
 * For a current Cleaning state, branches on the validation helper: Updating when it reports
 * validation is needed, otherwise Scanning.
 */
package eu.ixnerex.device.state.policy;

import eu.ixnerex.device.DeviceControllerValidationHelper;
import eu.ixnerex.device.DeviceState;

public final class ValidationStatePolicy extends BaseStatePolicy {
    private DeviceControllerValidationHelper validationHelper;

    public ValidationStatePolicy(DeviceControllerValidationHelper deviceControllerValidationHelper) {
        validationHelper = deviceControllerValidationHelper;
    }

    @Override
    public DeviceState createState() {
        return validationHelper.needsValidation() ? new DeviceState.Updating() : new DeviceState.Scanning();
    }

    @Override
    public boolean accepts(DeviceState state) {
        // Asks the helper again rather than caching, so the accepted type follows the helper's
        // answer at each call.
        return validationHelper.needsValidation() ? state instanceof DeviceState.Updating : state instanceof DeviceState.Scanning;
    }
}
