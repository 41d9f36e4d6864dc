/*
 * Handles the error passed at construction when the state connects. It resets the images on the
 * bus and sends an ENABLE system state, then branches on the error's runtime type. A user abort
 * resets the firmware update info and moves on via getState(), and a WiFi test timeout moves on
 * directly. A UsbException starts a background bus disconnect; any other error simply stays in
 * this state. Any further reported error leads to Calibrating.
 */
package eu.ixnerex.device.state;

import java.util.Collections;

import eu.ixnerex.device.ControllerError;
import eu.ixnerex.device.DeviceState;
import eu.ixnerex.firmware.FirmwareUpdateInfo;
import eu.ixnerex.camera.spec.DeviceConnection;
import eu.ixnerex.a.protocol.Bundle2;
import eu.ixnerex.a.protocol.StateData;
import eu.ixnerex.a.protocol.SystemState;
import eu.ixnerex.usb.control.error.UsbException;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Error handling state.
 */
public final class ErrorState extends AbstractDeviceHandler {

    private final Throwable error;
    private final FirmwareUpdateInfo firmwareUpdateInfo;

    /**
     * Constructor.
     * @param error   The error to handle.
     * @param firmwareUpdateInfo   Firmware update information.
     */
    public ErrorState(final Throwable error,
                      final FirmwareUpdateInfo firmwareUpdateInfo) {
        this.error = error;
        this.firmwareUpdateInfo = firmwareUpdateInfo;
    }

    @Override
    public Observable<DeviceState> connect(DeviceConnection messageBus) {
        messageBus.resetImages();
        // The Bundle2 carries only the single ENABLE state data with value 0; its other three
        // slots are null.
        messageBus.getOutputSubject().onNext(new Bundle2(null,
                Collections.singletonList(new StateData(SystemState.ENABLE, 0)), null, null));

        Timber.i("Handling error " + error);

        if (error instanceof ControllerError.UserAbortedError) {
            // Abort firmware update.
            firmwareUpdateInfo.reset();
            // Emits the inherited getState() once, so the controller leaves the error state
            // immediately after the firmware update is cancelled.
            Observable<DeviceState> followedBy = Observable.just(getState());
            return followedBy;

        } else if (error instanceof ControllerError.WifiTestTimeoutError) {
            // Only move on to the following state.
            Observable<DeviceState> followedBy = Observable.just(getState());
            return followedBy;

        } else if (error instanceof UsbException) {
            // Fire-and-forget: the disconnect runs on the io scheduler and its result and errors
            // are not observed. connect still returns never below.
            messageBus.disconnect()
                    .subscribeOn(Schedulers.io()).subscribe();
        }

        // Never emits nor completes, so for USB and unrecognised errors the controller stays here
        // until reportError is called.
        return Observable.never();
    }

    @Override
    public Observable<DeviceState> reportError(Throwable error) {
        // Ignores which error arrived and always moves to Calibrating.
        return Observable.just(new DeviceState.Calibrating());
    }
}
