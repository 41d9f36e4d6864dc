/*
 * Starts touchdown frame collection and then calls the device controller's stopAutoIxnerex,
 * reporting readiness as true. It has no progress of its own, so run throws StepException through
 * the ProgressStep default.
 */
package eu.ixnerex.brasterandroid.main.examination.flow.step;

import eu.ixnerex.brasterandroid.data.model.TouchdownFrameCollector;
import eu.ixnerex.brasterandroid.data.model.TouchdownProgress;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcessStep;
import eu.ixnerex.device.DeviceController;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class TouchdownStep implements ProgressStep {

    private final DeviceController deviceController;
    private final TouchdownFrameCollector touchdownHolder;

    public TouchdownStep(DeviceController deviceController, TouchdownFrameCollector touchdownHolder) {
        Intrinsics.checkParameterIsNotNull(deviceController, "deviceController");
        Intrinsics.checkParameterIsNotNull(touchdownHolder, "touchdownHolder");
        this.deviceController = deviceController;
        this.touchdownHolder = touchdownHolder;
    }

    /**
     * A static bridge that lets the anonymous function in prepare reach the private controller.
     */
    public static final DeviceController getDeviceController(TouchdownStep step) {
        return step.deviceController;
    }

    @Override
    public Observable<TouchdownProgress> run(ExaminationProcessStep step) {
        Intrinsics.checkParameterIsNotNull(step, "step");
        // Throws during this call rather than returning an Observable.
        return ProgressStep.DefaultImpls.run(this, step);
    }

    @Override
    public Observable<Boolean> prepare(ExaminationProcessStep step) {
        Intrinsics.checkParameterIsNotNull(step, "step");
        // Collection is started first, and stopAutoIxnerex is only subscribed once collection
        // emits. Each emission from startCollecting triggers another stop call.
        Observable result = this.touchdownHolder.startCollecting().flatMap(new Function() {
            @Override
            public Object apply(Object value) {
                return apply((Boolean) value);
            }

            // The emitted Boolean's value is ignored and only null is rejected, so a false from
            // startCollecting still triggers stopAutoIxnerex.
            public final Observable apply(Boolean it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return TouchdownStep.getDeviceController(TouchdownStep.this).stopAutoIxnerex();
            }
        }).map(TrueMapper.TRUE);

        Intrinsics.checkExpressionValueIsNotNull(result, "touchdownHolder.startTou…            .map { true }");
        return result;
    }
}
