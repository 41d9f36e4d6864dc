/*
 * Restoring-connection state: observing output marks the validation helper as validated and then
 * completes at once, with no items and no requests.
 */
package eu.ixnerex.device.state;

import timber.log.Timber;

import eu.ixnerex.device.DeviceControllerValidationHelper;
import eu.ixnerex.camera.spec.OutputMessage;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

public final class RestoringConnectionState extends AbstractDeviceHandler {

	private final DeviceControllerValidationHelper validationHelper;

	public RestoringConnectionState(DeviceControllerValidationHelper deviceControllerValidationHelper) {
		validationHelper = deviceControllerValidationHelper;
	}

	@Override
	public Observable<Void> observeOutput(PublishSubject<OutputMessage> output) {
        Timber.i("Device is now restoring connection");
        // The marking happens on each subscription, before the empty stream completes;
        // OfflineState calls resetValidation on the same helper type.
        this.validationHelper.markValidated();
        Observable<Void> empty = Observable.empty();
        return empty;
    }
}
