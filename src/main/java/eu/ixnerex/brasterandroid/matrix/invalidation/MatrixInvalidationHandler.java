/*
 * A ProgressStep whose prepare phase wipes the selected touchdowns in TouchdownRepository and then
 * resets the shared ExaminationProcess, reporting true when done. Its run delegates to the
 * ProgressStep default implementation.
 */
package eu.ixnerex.brasterandroid.matrix.invalidation;

import eu.ixnerex.brasterandroid.data.model.TouchdownProgress;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcess;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcessStep;
import eu.ixnerex.brasterandroid.main.examination.flow.step.ProgressStep;
import eu.ixnerex.brasterandroid.processing.matrix.TouchdownRepository;

import io.reactivex.Observable;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class MatrixInvalidationHandler implements ProgressStep {
    public MatrixInvalidationHandler(TouchdownRepository touchdownRepository, ExaminationProcess examinationProcess) {
        Intrinsics.checkParameterIsNotNull(touchdownRepository, "touchdownRepository");
        Intrinsics.checkParameterIsNotNull(examinationProcess, "examinationProcess");
        this.touchdownRepository = touchdownRepository;
        this.examinationProcess = examinationProcess;
    }

    @Override
    public Observable<TouchdownProgress> run(ExaminationProcessStep step) {
        Intrinsics.checkParameterIsNotNull(step, "step");
        ProgressStep.DefaultImpls.run(this, step);
        // the default implementation does not return normally
        throw null;
    }

    /**
     * Each value emitted by clearSelectedTouchdowns triggers examinationProcess.reset() before it
     * is mapped to true, so a false from the repository still resets and still reports true. An
     * error from the repository skips both the reset and the mapping and reaches the subscriber
     * unchanged. Nothing runs until the result is subscribed.
     */
    @Override
    public Observable<Boolean> prepare(ExaminationProcessStep step) {
        Intrinsics.checkParameterIsNotNull(step, "step");
        Observable prepared = this.touchdownRepository.clearSelectedTouchdowns().doOnNext(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean value) {
                MatrixInvalidationHandler.this.examinationProcess.reset();
            }
        }).map(InvalidationResultMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(prepared, "touchdownRepository.inva…            .map { true }");
        return prepared;
    }

    private final TouchdownRepository touchdownRepository;
    private final ExaminationProcess examinationProcess;
}
