/*
 * Supplies the restore state stream and the touchdown stream for an examination. stateStream
 * reacts to each matrix-processing result in two steps. First it hands the result's decision to
 * the shared CurrentlyAttachedMatrixHolder. Then it checks the examination package and emits
 * PREPARE when isEmpty reports true and FINISH when it reports false. actionStream turns the
 * repository's matching touchdown into a RestoreTouchdown holding its breast and quadrant, and
 * each call builds a new chain from the four injected collaborators.
 */
package eu.ixnerex.brasterandroid.examination.flow;

import eu.ixnerex.Foil;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.examination.matrix.CurrentlyAttachedMatrixHolder;
import eu.ixnerex.brasterandroid.processing.matrix.MatrixProcessingResults;
import eu.ixnerex.brasterandroid.restore.RestoreState;
import eu.ixnerex.brasterandroid.restore.RestoreStateProvider;
import eu.ixnerex.brasterandroid.restore.RestoreTouchdown;
import eu.ixnerex.brasterandroid.examination2.ExaminationPackageRepository;
import eu.ixnerex.brasterandroid.examination.touchdown.TouchdownRepository;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

public class ExaminationFlow extends RestoreStateProvider {

    private final TouchdownRepository touchdownRepository;
    private final ExaminationIngredientsRepository examinationIngredientsRepository;
    private final CurrentlyAttachedMatrixHolder currentlyAttachedMatrixHolder;
    private final ExaminationPackageRepository examinationPackageRepository;

    public ExaminationFlow(TouchdownRepository touchdownRepository,
                                    ExaminationIngredientsRepository examinationIngredientsRepository,
                                    CurrentlyAttachedMatrixHolder currentlyAttachedMatrixHolder,
                                    ExaminationPackageRepository examinationPackageRepository) {
        super();
        this.touchdownRepository = touchdownRepository;
        this.examinationIngredientsRepository = examinationIngredientsRepository;
        this.currentlyAttachedMatrixHolder = currentlyAttachedMatrixHolder;
        this.examinationPackageRepository = examinationPackageRepository;
    }

    @Override
    public Observable<RestoreState> stateStream() {
        // Nothing runs until subscription. Each result leads to one attach and one package check.
        // flatMap merges the states of all checks, so a slow check can emit after a newer one.
        Observable<RestoreState> result = examinationIngredientsRepository.observeMatrixProcessingResults()
                .doOnNext(new Consumer<MatrixProcessingResults>() {
                    @Override
                    public final void accept(MatrixProcessingResults it) {
                        CurrentlyAttachedMatrixHolder currentlyAttachedMatrixHolder = ExaminationFlow.this.currentlyAttachedMatrixHolder;
                        Foil decision = it.getDecision();
                        // doOnNext runs before flatMap for the same item, so the decision is
                        // attached before that item's package check starts.
                        currentlyAttachedMatrixHolder.attachMatrix(decision);
                    }
                })
                .flatMap(new Function<MatrixProcessingResults, Observable<RestoreState>>() {
                    @Override
                    public final Observable<RestoreState> apply(MatrixProcessingResults it) {
                        // The result value itself is not used; the package is read again for every
                        // result.
                        return ExaminationFlow.this.checkExaminationPackage();
                    }
                });
        return result;
    }

    private Observable<RestoreState> checkExaminationPackage() {
        // For example, isEmpty yielding true becomes PREPARE and false becomes FINISH; an error
        // from the repository ends the state stream.
        Observable<RestoreState> result = examinationPackageRepository.getExaminationPackage().isEmpty().toObservable()
                .flatMap(BooleanToStepMapper.INSTANCE);
        return result;
    }

    @Override
    public Observable<RestoreTouchdown> actionStream() {
        // Each touchdown that is emitted becomes one RestoreTouchdown, and errors from the
        // repository pass through unchanged.
        Observable<RestoreTouchdown> result = touchdownRepository.getMatchingTouchdown()
                .flatMapObservable(TouchdownInfoMapper.INSTANCE);
        return result;
    }
}
