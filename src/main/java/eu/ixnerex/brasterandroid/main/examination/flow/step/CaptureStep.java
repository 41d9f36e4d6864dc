/*
 * Turns the device's output stream into touchdown progress reports during capture. run observes
 * every device record on the io scheduler and lets each one update the ready flag. It keeps only
 * image frames and hands each frame to the frame collector. Once the collector emits, it reports
 * progress as the share of progressTotal collected so far. prepare has nothing to set up and emits
 * true at once, and the static accessors let the anonymous callbacks reach private state.
 */
package eu.ixnerex.brasterandroid.main.examination.flow.step;

import eu.ixnerex.brasterandroid.data.model.TouchdownFrameCollector;
import eu.ixnerex.brasterandroid.data.model.TouchdownProgress;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcessStep;
import eu.ixnerex.device.DeviceController;
import eu.ixnerex.a.device.DefaultDeviceInfo;
import eu.ixnerex.a.device.DeviceRecord;
import eu.ixnerex.a.protocol.ImageFrame;
import eu.ixnerex.image.model.ImageCreationStep;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

public final class CaptureStep implements ProgressStep {

    private final DeviceController deviceController;
    private final TouchdownFrameCollector touchdown;
    private final Scheduler ioScheduler;
    /**
     * Becomes true on the first DefaultDeviceInfo record and is never reset, so every later
     * progress report carries true.
     */
    private boolean ready;
    /**
     * The frame count that equals 100 percent; it must not be zero, because progressFor divides by
     * it.
     */
    private final int progressTotal;

    public static final Observable<TouchdownProgress> processImage(CaptureStep step, ImageFrame image) {
        return step.progressFor(image);
    }

    public static final int getTotal(CaptureStep step) {
        return step.progressTotal;
    }

    public static final TouchdownFrameCollector getTouchdown(CaptureStep step) {
        return step.touchdown;
    }

    public static final boolean isReady(CaptureStep step) {
        return step.ready;
    }

    @Override
    public Observable<TouchdownProgress> run(ExaminationProcessStep step) {
        Intrinsics.checkParameterIsNotNull(step, "step");
        // handleEvent runs for every record before the filter, so non-image records still reach
        // onEvent; observeOn moves this stage and all later ones onto the io scheduler.
        Observable result = this.deviceController.getOutputs().observeOn(this.ioScheduler).doOnNext(new Consumer<DeviceRecord>() {
            @Override
            public final void accept(DeviceRecord it) {
                CaptureStep captureStep = CaptureStep.this;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                CaptureStep.handleEvent(captureStep, it);
            }
        }).filter(ImageEventFilter.INSTANCE).map(ImageEventMapper.INSTANCE).flatMap(new Function() {
            @Override
            public Object apply(Object value) {
                return apply((ImageFrame) value);
            }

            public final Observable apply(final ImageFrame image) {
                Intrinsics.checkParameterIsNotNull(image, "image");
                timber.log.Timber.d("Received image " + image);
                // Progress is computed once for each emission of addFrame, using the original
                // image rather than the emitted value.
                return CaptureStep.getTouchdown(CaptureStep.this).addFrame(image, ImageCreationStep.EXAMINATION_TOUCHDOWN).flatMap(new Function() {
                    @Override
                    public Object apply(Object value) {
                        return apply((ImageFrame) value);
                    }

                    public final Observable apply(ImageFrame it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return CaptureStep.processImage(CaptureStep.this, image);
                    }
                });
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(result, "deviceController.output\n…mage) }\n                }");
        return result;
    }

    public static final void handleEvent(CaptureStep step, DeviceRecord event) {
        step.onEvent(event);
    }

    @Override
    public Observable<Boolean> prepare(ExaminationProcessStep step) {
        Intrinsics.checkParameterIsNotNull(step, "step");
        Observable result = Observable.just(Boolean.valueOf(true));
        Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(true)");
        return result;
    }

    /**
     * Only DefaultDeviceInfo records change state here, and all other record types are ignored.
     */
    private final void onEvent(DeviceRecord event) {
        if (event instanceof DefaultDeviceInfo) {
            this.ready = true;
        }
    }

    private final Observable<TouchdownProgress> progressFor(final ImageFrame image) {
        // defer reads the frame count only when the inner flatMap subscribes, which is after
        // addFrame has emitted, so the count includes the frame just added.
        Observable result = Observable.defer((Callable) (new Callable() {

            @Override
            public final Observable<TouchdownProgress> call() {
                Integer count = CaptureStep.getTouchdown(CaptureStep.this).getFramesCount();
                // A null count is treated as zero frames.
                int framesCount = count != null ? count.intValue() : 0;
                // Integer percentage rounded down: 7 frames of a total of 30 give 7*100/30 = 23.
                // The count is not capped, so more frames than the total give more than 100.
                TouchdownProgress progress = new TouchdownProgress(framesCount * 100 / CaptureStep.getTotal(CaptureStep.this), image, CaptureStep.isReady(CaptureStep.this));
                timber.log.Timber.d("Touchdown progress " + progress);
                return Observable.just(progress);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(result, "Observable.defer {\n     …t(progress)\n            }");
        return result;
    }

    public CaptureStep(DeviceController deviceController, TouchdownFrameCollector touchdown, Scheduler ioScheduler, int progressTotal) {
        Intrinsics.checkParameterIsNotNull(deviceController, "deviceController");
        Intrinsics.checkParameterIsNotNull(touchdown, "touchdown");
        Intrinsics.checkParameterIsNotNull(ioScheduler, "ioScheduler");
        this.deviceController = deviceController;
        this.touchdown = touchdown;
        this.ioScheduler = ioScheduler;
        this.progressTotal = progressTotal;
    }
}
