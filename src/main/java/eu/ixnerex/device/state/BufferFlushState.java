/*
 * Device-handler state that asks the device to flush its image buffer and waits for the device to
 * report that it is done. On connect it resets the images on the connection before the base
 * handler runs. For firmware at or above the minimum version, observeOutput then passes a
 * FlushEmitter bound to the output subject to waitForMessages and matches
 * SystemState.IMAGE_BUFFER_FLUSHED. Any error is reported as a failed state that moves on to
 * reconnecting.
 */
package eu.ixnerex.device.state;

import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

import eu.ixnerex.device.DeviceControllerWarningChange;
import eu.ixnerex.device.DeviceState;
import eu.ixnerex.a.device.DeviceInfo;
import eu.ixnerex.camera.spec.CriteriaMatcher;
import eu.ixnerex.camera.spec.DataMessage;
import eu.ixnerex.camera.spec.DeviceConnection;
import eu.ixnerex.camera.spec.InputMessage;
import eu.ixnerex.camera.spec.OutputMessage;
import eu.ixnerex.a.protocol.FourPartVersion;
import eu.ixnerex.a.protocol.SystemState;
import io.reactivex.Observable;
import java.util.concurrent.TimeUnit;

public final class BufferFlushState extends AbstractDeviceHandler {
    private final long timeoutSeconds;
    private final DeviceInfo deviceInfo;

    public BufferFlushState(long timeoutSeconds, PublishSubject<DeviceControllerWarningChange> warningSubject, DeviceInfo deviceInfo) {
        super();
        this.timeoutSeconds = timeoutSeconds;
        this.deviceInfo = deviceInfo;
        this.registerButtonHandler(warningSubject);
        this.registerPowerButtonHandler(warningSubject);
    }

    @Override
    protected Long getTimeoutSeconds() {
        return this.timeoutSeconds;
    }

    @Override
    public Observable<DeviceState> connect(final DeviceConnection messageBus) {
        messageBus.resetImages();
        return super.connect(messageBus);
    }

    @Override
    public Observable<Void> observeOutput(PublishSubject<OutputMessage> output) {
        Timber.i("Device is now flushing the buffer", new Object[0]);
        final FourPartVersion firmwareVersion = deviceInfo.getFirmwareVersion();
        if (firmwareVersion == null) {
            // A missing firmware version is treated as an error rather than a skip; the
            // NullPointerException is thrown directly from observeOutput, not through the returned
            // Observable.
            throw new NullPointerException();
        }
        if (firmwareVersion.compareTo(minVersion) >= 0) {
            // Each attempt gets 5 seconds. retry(3) resubscribes after a timeout or error, so up
            // to four attempts run before the error is passed on. FlushDiscarder then drops the
            // matched message, so the result only completes or errors.
            return this.waitForMessages(new CriteriaMatcher(kotlin.collections.CollectionsKt.listOf(SystemState.IMAGE_BUFFER_FLUSHED)), new FlushEmitter(output))
                    .timeout(5L, TimeUnit.SECONDS).retry(3L).flatMap(FlushDiscarder.INSTANCE);
        } else {
            return Observable.empty();
        }
    }

    @Override
    public boolean isBatteryStateMessage(InputMessage message) {
        return super.isBatteryStateMessage(message) || (message instanceof DataMessage);
    }

    @Override
    public Observable<DeviceState> reportError(Throwable error) {
        return Observable.just(new DeviceState.Failed(error, new DeviceState.Reconnecting()));
    }

    // Firmware older than this skips the buffer flush.
    private static final FourPartVersion minVersion = new FourPartVersion(1, 0, 3, 11);

    public static final class Companion {
        private Companion() {
        }
    }
}
