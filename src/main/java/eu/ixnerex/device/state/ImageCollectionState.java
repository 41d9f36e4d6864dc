/*
 * Ends a touchdown by telling the frame collector it is over and checking how many images it
 * gathered. Fewer than requiredImages makes the returned observable fail with
 * NotEnoughImagesException. Otherwise it completes at once without items. expectedImages is used
 * only in the log line.
 */
package eu.ixnerex.device.state;

import eu.ixnerex.a.device.DeviceRecord;
import eu.ixnerex.camera.spec.OutputMessage;
import eu.ixnerex.device.DeviceControllerWarningChange;
import eu.ixnerex.device.DeviceState;
import eu.ixnerex.device.error.ImageException;
import eu.ixnerex.image.collector.FrameCollector;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

/**
 * Closes a touchdown: its duration and missing images are reported, and fewer collected images
 * than required fail it.
 */
public final class ImageCollectionState extends AbstractDeviceHandler {
    /**
     * Boxed and returned as is by getTimeoutSeconds, so the timeout here is never null.
     */
    private final long collectionTimeout;
    private final PublishSubject<DeviceRecord> deviceOutput;
    private final int requiredImages;
    private final int expectedImages;
    private final FrameCollector touchdownDataVerifier;

    public ImageCollectionState(long collectionTimeout, PublishSubject<DeviceRecord> deviceOutput, int requiredImages,
                                int expectedImages, FrameCollector touchdownDataVerifier,
                                PublishSubject<DeviceControllerWarningChange> warningSubject) {
        this.collectionTimeout = collectionTimeout;
        this.deviceOutput = deviceOutput;
        this.requiredImages = requiredImages;
        this.expectedImages = expectedImages;
        this.touchdownDataVerifier = touchdownDataVerifier;
        registerPowerButtonHandler(warningSubject);
    }

    @Override
    protected Long getTimeoutSeconds() {
        return collectionTimeout;
    }

    @Override
    public Observable<Void> observeOutput(PublishSubject<OutputMessage> output) {
        touchdownDataVerifier.reportTouchdown();
        int collected = touchdownDataVerifier.getCollectedCount();
        Timber.i("Touchdown collected " + collected + " of " + expectedImages + " images");
        // The check uses the required count, not the expected one. With 8 required and 10
        // expected, 8 images pass and 7 fail.
        if (collected < requiredImages) {
            return Observable.error(new ImageException.NotEnoughImagesException(
                    "Collected " + collected + " images, required " + requiredImages));
        }
        return Observable.empty();
    }

    @Override
    public Observable<DeviceState> reportError(Throwable error) {
        // Any failure, a shortfall of images included, is wrapped in Failed with a Reconnecting
        // state.
        return Observable.just(new DeviceState.Failed(error, new DeviceState.Reconnecting()));
    }
}
