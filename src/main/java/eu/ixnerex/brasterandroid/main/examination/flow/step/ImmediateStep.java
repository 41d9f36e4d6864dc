/*
 * A step with no setup and no progress: prepare emits a single true and completes, and run always
 * throws StepException.
 */
package eu.ixnerex.brasterandroid.main.examination.flow.step;

import eu.ixnerex.brasterandroid.data.model.TouchdownProgress;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcessStep;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class ImmediateStep implements ProgressStep {

    @Override
    public Observable<Boolean> prepare(ExaminationProcessStep step) {
        Intrinsics.checkParameterIsNotNull(step, "step");
        Observable result = Observable.just(Boolean.valueOf(true));
        Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(true)");
        return result;
    }

    @Override
    public Observable<TouchdownProgress> run(ExaminationProcessStep step) {
        Intrinsics.checkParameterIsNotNull(step, "step");
        // The exception is thrown inside this call rather than delivered as an Observable error,
        // so no Observable is ever returned.
        return ProgressStep.DefaultImpls.run(this, step);
    }
}
