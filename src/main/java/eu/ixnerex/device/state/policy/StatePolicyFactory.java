/*
 * Maps the device's current state to the policy that governs its next step, building a new policy
 * object on each call. Both helpers are kept from construction and passed to the policies whose
 * constructors take them, and a Failed state is handed to its policy so it can return to the
 * recorded previous state. A typical chain: Polling gives ConnectionStatePolicy, which yields
 * Connecting or Reconnecting; both lead to Paired, then Cleaning, then Updating or Scanning.
 */
package eu.ixnerex.device.state.policy;

import eu.ixnerex.device.DeviceControllerValidationHelper;
import eu.ixnerex.device.DeviceState;
import eu.ixnerex.wifi.NetworkConnector;
import kotlin.NoWhenBranchMatchedException;

public final class StatePolicyFactory {
    /**
     * Connector handed only to ConnectionStatePolicy, for the Polling case.
     */
    private NetworkConnector connectionHelper;
    /**
     * Validation helper shared by every policy created here whose constructor takes one.
     */
    private DeviceControllerValidationHelper validationHelper;

    public StatePolicyFactory(NetworkConnector connectionDataHelper, DeviceControllerValidationHelper deviceControllerValidationHelper) {
        this.connectionHelper = connectionDataHelper;
        validationHelper = deviceControllerValidationHelper;
    }

    /**
     * Checks subtypes in the order written and returns at the first match, so a state that matches
     * two branches gets the earlier one.
     */
    public final StatePolicy policyFor(DeviceState deviceState) {
        if (deviceState instanceof DeviceState.Idle) {
            return new PendingStatePolicy();
        } else if (deviceState instanceof DeviceState.Sleeping) {
            return new StartingStatePolicy();
        } else if (deviceState instanceof DeviceState.Connecting) {
            return new ControllerStatePolicy(validationHelper);
        } else if (deviceState instanceof DeviceState.Reconnecting) {
            return new FallbackStatePolicy(validationHelper);
        } else if (deviceState instanceof DeviceState.Polling) {
            return new ConnectionStatePolicy(connectionHelper);
        } else if (deviceState instanceof DeviceState.Paired) {
            return new InitialStatePolicy();
        } else if (deviceState instanceof DeviceState.Updating) {
            return new DisabledStatePolicy(validationHelper);
        } else if (deviceState instanceof DeviceState.FirmwareUpload) {
            return new OfflineStatePolicy();
        } else if (deviceState instanceof DeviceState.FirmwareDownload) {
            return new FailedStatePolicy();
        } else if (deviceState instanceof DeviceState.Scanning) {
            return new ActiveStatePolicy();
        } else if (deviceState instanceof DeviceState.Paused) {
            return new WaitingStatePolicy();
        } else if (deviceState instanceof DeviceState.Brewing) {
            return new StandbyStatePolicy();
        } else if (deviceState instanceof DeviceState.Rinsing) {
            return new ResettingStatePolicy();
        } else if (deviceState instanceof DeviceState.Heating) {
            return new UpdatingStatePolicy();
        } else if (deviceState instanceof DeviceState.Cooling) {
            return new ErrorStatePolicy();
        } else if (deviceState instanceof DeviceState.Draining) {
            return new RecoveringStatePolicy();
        } else if (deviceState instanceof DeviceState.Standby) {
            return new ScanningStatePolicy();
        } else if (deviceState instanceof DeviceState.Pumping) {
            return new PairingStatePolicy();
        } else if (deviceState instanceof DeviceState.Calibrating) {
            return new StoppedStatePolicy();
        } else if (deviceState instanceof DeviceState.Wifi) {
            return new IdleStatePolicy();
        } else if (deviceState instanceof DeviceState.Cleaning) {
            return new ValidationStatePolicy(validationHelper);
        } else if (deviceState instanceof DeviceState.Failed) {
            // The Failed instance itself is passed so its previous state can be replayed.
            return new DelegatedStatePolicy((DeviceState.Failed) deviceState);
        } else {
            // Any state not listed above, including null, ends here with
            // NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
    }
}
