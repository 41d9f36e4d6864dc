/*
 * Raises a grip warning while the device is in this state. The constructor registers the button
 * and power button handlers with warningSubject. observeOutput runs assertGripNotPressed and, on
 * GripPressedError, pushes a GRIP_PRESSED WarningAdded change. The output then stays open without
 * emitting, and reportError moves to Failed with Reconnecting as its follow-up.
 */
package eu.ixnerex.device.state;

import eu.ixnerex.device.ControllerError;
import eu.ixnerex.device.DeviceControllerWarning;
import eu.ixnerex.device.DeviceControllerWarningChange;
import eu.ixnerex.device.DeviceState;
import eu.ixnerex.camera.spec.OutputMessage;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

public final class GripWarningState extends AbstractDeviceHandler {

    private final PublishSubject<DeviceControllerWarningChange> warningSubject;

    /**
     * Constructor.
     * @param warningSubject   The subject to report warning to.
     */
    public GripWarningState(final PublishSubject<DeviceControllerWarningChange> warningSubject) {

        this.warningSubject = warningSubject;

        // Registration happens in the constructor, so each instance registers both handlers
        // exactly once before any output is observed.
        registerButtonHandler(warningSubject);
        registerPowerButtonHandler(warningSubject);

    }

    @Override
    public Observable<Void> observeOutput(final PublishSubject<OutputMessage> output) {

        return assertGripNotPressed(output)
                .doOnError(error -> {
                    // Other error types add no warning, but onErrorResumeNext below still swallows
                    // them, so the stream keeps running.
                    if (error instanceof ControllerError.GripPressedError) {
                        warningSubject.onNext(
                                new DeviceControllerWarningChange
                                        .WarningAdded(DeviceControllerWarning.GRIP_PRESSED)
                        );
                    }
                })
                .onErrorResumeNext(Observable.empty()) // Continue regardless of errors.
                .ignoreElements() // We do not want to get any output to the following states.
                .andThen(Observable.<Void>never());
    }

    @Override
    public Observable<DeviceState> reportError(final Throwable error) {

        // Wraps the reported error in Failed, naming Reconnecting as the state to continue with.
        return Observable.just(new DeviceState.Failed(error, new DeviceState.Reconnecting()));
    }
}
