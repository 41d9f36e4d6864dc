/*
 * Runs the touchdown step of the device state machine. It waits on the device's messages under one
 * counting criterion over data messages, capped at expectedImages. Each image that the passed-in
 * FrameCollector has not yet marked is marked and forwarded to deviceOutput, so a collector shared
 * with other holders also suppresses images they already took. getTimeoutSeconds hands
 * AbstractDeviceHandler the wait's timeout, and reportError maps a failed wait to the next
 * DeviceState.
 */
package eu.ixnerex.device.state;

import eu.ixnerex.a.device.DeviceRecord;
import eu.ixnerex.a.protocol.ImageFrame;
import eu.ixnerex.camera.spec.CountingCriterion;
import eu.ixnerex.camera.spec.CriteriaMatcher;
import eu.ixnerex.camera.spec.DataCriterion;
import eu.ixnerex.camera.spec.DataMessage;
import eu.ixnerex.camera.spec.OutputMessage;
import eu.ixnerex.device.DeviceState;
import eu.ixnerex.image.collector.FrameCollector;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Collections;

import timber.log.Timber;

/**
 * The touchdown itself: the images the device captures are handed on as they come, each once,
 * until the expected number has arrived or the timeout ends the wait.
 */
public final class TouchdownState2 extends AbstractDeviceHandler {
    private final long timeoutSeconds;
    private final PublishSubject<DeviceRecord> deviceOutput;
    private final int expectedImages;
    /**
     * Shared collector: an image is forwarded only if it is not already marked here, and it is
     * marked before it goes out.
     */
    private final FrameCollector touchdownDataVerifier;

    public TouchdownState2(long timeoutSeconds, PublishSubject<DeviceRecord> deviceOutput, int expectedImages,
                           FrameCollector touchdownDataVerifier) {
        this.timeoutSeconds = timeoutSeconds;
        this.deviceOutput = deviceOutput;
        this.expectedImages = expectedImages;
        this.touchdownDataVerifier = touchdownDataVerifier;
    }

    @Override
    protected Long getTimeoutSeconds() {
        return timeoutSeconds;
    }

    /**
     * Images leave only through deviceOutput; the returned Observable carries no items and only
     * signals completion or an error.
     */
    @Override
    public Observable<Void> observeOutput(PublishSubject<OutputMessage> output) {
        Timber.i("Device is now collecting touchdown images");
        // Only messages matching DataCriterion are counted, against expectedImages; the null
        // second argument is passed through as it stands.
        return waitForMessages(new CriteriaMatcher(Collections.singletonList(
                new CountingCriterion(new DataCriterion(), expectedImages))), null)
                .doOnNext(message -> {
                    ImageFrame image = ((DataMessage) message).getImage();
                    // Marking comes before sending, so a frame delivered twice finds itself
                    // collected the second time and reaches deviceOutput once.
                    if (!touchdownDataVerifier.isCollected(image)) {
                        touchdownDataVerifier.markCollected(image);
                        deviceOutput.onNext(image);
                    }
                })
                .ignoreElements()
                .toObservable();
    }

    /**
     * Any error other than a TimeoutException goes to Failed, carrying the error, with
     * Reconnecting as the state after it.
     */
    @Override
    public Observable<DeviceState> reportError(Throwable error) {
        // A timeout moves on to the collection, which decides whether enough images came.
        return error instanceof java.util.concurrent.TimeoutException
                ? Observable.just(new DeviceState.Draining())
                : Observable.just(new DeviceState.Failed(error, new DeviceState.Reconnecting()));
    }
}
