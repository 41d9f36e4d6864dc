/*
 * Validation that always reports success: validate emits true, and TrueCallable produces it only
 * when a subscriber arrives.
 */
package eu.ixnerex.wifi;

import eu.ixnerex.device.DeviceControllerValidationHelper;

import io.reactivex.Observable;

public final class ConnectionValidator {

    public ConnectionValidator(DeviceControllerValidationHelper deviceControllerValidationHelper) {
    }

    public final Observable<Boolean> validate() {

        return Observable.fromCallable(TrueCallable.INSTANCE);
    }
}
