/*
 * Handles a device going offline. Connecting in this state clears the stored connection data,
 * resets validation and replaces the current warnings, then returns a stream that never emits a
 * next state. It overrides connect rather than observeOutput.
 */
package eu.ixnerex.device.state;

import timber.log.Timber;

import eu.ixnerex.device.DeviceControllerValidationHelper;
import eu.ixnerex.device.DeviceControllerWarningChange;
import eu.ixnerex.device.DeviceState;
import eu.ixnerex.wifi.NetworkConnector;
import eu.ixnerex.camera.spec.DeviceConnection;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

public final class OfflineState extends AbstractDeviceHandler {

	private final NetworkConnector connectionDataHelper;
    private final PublishSubject<DeviceControllerWarningChange> warningSubject;
    private final DeviceControllerValidationHelper validationHelper;

    public OfflineState(NetworkConnector connectionDataHelper,
                        PublishSubject<DeviceControllerWarningChange> warningSubject,
                        DeviceControllerValidationHelper deviceControllerValidationHelper) {
        this.connectionDataHelper = connectionDataHelper;
        this.warningSubject = warningSubject;
        this.validationHelper = deviceControllerValidationHelper;
    }

	@Override
	public Observable<DeviceState> connect(DeviceConnection messageBus) {
        Timber.d("Device is now offline");
        // Clearing and resetting come before the warning event, so listeners that react to it see
        // the connection data and validation already cleared.
        this.connectionDataHelper.getConnectionData().clear();
        this.validationHelper.resetValidation();
        this.warningSubject.onNext(new DeviceControllerWarningChange.WarningsReplaced(null, 1, null));
        Observable<DeviceState> never = Observable.never();
        return never;
    }
}
