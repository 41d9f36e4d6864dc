/*
 * Prepares a fresh matrix selection: it clears the selected touchdowns in the repository and, for
 * each value that clear emits, resets the MatrixSelectionFoil.
 */
package eu.ixnerex.brasterandroid.matrix.invalidation;

import eu.ixnerex.brasterandroid.data.model.TouchdownProgress;
import eu.ixnerex.brasterandroid.main.examination.flow.step.ProgressStep;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcessStep;
import eu.ixnerex.brasterandroid.processing.matrix.MatrixSelectionFoil;
import eu.ixnerex.brasterandroid.processing.matrix.TouchdownRepository;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public final class ResetMatrixStep implements ProgressStep {

    private final MatrixSelectionFoil matrixSelectionFoil;
    private final TouchdownRepository touchdownRepository;

    @Override
    public Observable<TouchdownProgress> run(final ExaminationProcessStep step) {
        ProgressStep.DefaultImpls.run(this, step);
        // the default implementation never returns
        throw null;
    }

    @Override
    public Observable<Boolean> prepare(ExaminationProcessStep step) {
        // The foil reset runs in doOnNext, so it happens only after the clear has emitted and once
        // per emitted value; if the clear emits nothing, the foil is not reset.
        Observable<Boolean> prepared = this.touchdownRepository.clearSelectedTouchdowns().doOnNext(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean it) {
                ResetMatrixStep.this.matrixSelectionFoil.reset();
            }
        }).map(AlwaysTrueMapper.INSTANCE);
        return prepared;
    }

    public ResetMatrixStep(MatrixSelectionFoil matrixSelectionFoil, TouchdownRepository touchdownRepository) {
        this.matrixSelectionFoil = matrixSelectionFoil;
        this.touchdownRepository = touchdownRepository;
    }
}
