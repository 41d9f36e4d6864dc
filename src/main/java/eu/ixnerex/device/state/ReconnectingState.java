/*
 * Reconnecting state. Observing output only logs and then completes at once without sending
 * anything, every input message counts as a battery state message, and any reported error fails
 * the device with Polling as the follow-up state.
 */
package eu.ixnerex.device.state;

import timber.log.Timber;

import eu.ixnerex.device.DeviceState;
import eu.ixnerex.camera.spec.InputMessage;
import eu.ixnerex.camera.spec.OutputMessage;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

public final class ReconnectingState extends AbstractDeviceHandler {

	private final long deviceId;

	public ReconnectingState(long forDeviceId) {
        this.deviceId = forDeviceId;
    }

	@Override
	public Observable<DeviceState> reportError(Throwable it) {
        Observable<DeviceState> just = Observable.just((DeviceState) new DeviceState.Failed(it, new DeviceState.Polling()));
        return just;
    }

	@Override
	public Observable<Void> observeOutput(PublishSubject<OutputMessage> output) {
        Timber.i("Device is now reconnecting");
        // An empty stream completes immediately, so no request is sent to the device in this
        // state.
        Observable<Void> empty = Observable.empty();
        return empty;
    }

	@Override
	protected Long getTimeoutSeconds() {
		return deviceId;
	}

	@Override
	public boolean isBatteryStateMessage(InputMessage message) {
        return true;
    }
}
