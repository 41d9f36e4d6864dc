/*
 * A RestoreStateProvider that supplies two streams from the touchdown and examination
 * repositories. actionStream asks whether the left, then the right, touchdown is in range and
 * emits at most one RestoreTouchdown, always for the CENTRAL quadrant. stateStream converts each
 * MatrixProcessingResults emission into a RestoreState through MatrixSelectionFoil. The three
 * collaborators are fixed at construction and shared by both streams.
 */
package eu.ixnerex.brasterandroid.matrix.selection;

import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.processing.matrix.MatrixProcessingResults;
import eu.ixnerex.brasterandroid.processing.matrix.MatrixSelectionFoil;
import eu.ixnerex.brasterandroid.processing.matrix.TouchdownRepository;
import eu.ixnerex.brasterandroid.restore.RestoreState;
import eu.ixnerex.brasterandroid.restore.RestoreStateProvider;
import eu.ixnerex.brasterandroid.restore.RestoreTouchdown;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public class TouchdownMatrixSelectionInteractor extends RestoreStateProvider
{
    public TouchdownMatrixSelectionInteractor(TouchdownRepository matrixSelectorTouchdownRepository,
                                              ExaminationIngredientsRepository examinationIngredientsRepository,
                                              MatrixSelectionFoil matrixSelectionFoil)
    {
        super();
        Intrinsics.checkParameterIsNotNull(matrixSelectorTouchdownRepository, "matrixSelectorTouchdownRepository");
        Intrinsics.checkParameterIsNotNull(examinationIngredientsRepository, "examinationIngredientsRepository");
        Intrinsics.checkParameterIsNotNull(matrixSelectionFoil, "matrixSelectionFoil");
        this.touchdownRepository = matrixSelectorTouchdownRepository;
        this.examinationIngredientsRepository = examinationIngredientsRepository;
        this.matrixSelectionFoil = matrixSelectionFoil;
    }

    /**
     * For example, left false and right true yields one RestoreTouchdown(RIGHT, CENTRAL); left
     * true yields the LEFT one, and the right query's stream is never subscribed; both false
     * completes with nothing. isRightTouchdownInRange() itself is still called each time
     * actionStream runs, since it is an argument to switchIfEmpty; only its subscription waits.
     */
    @Override
    public Observable<RestoreTouchdown> actionStream()
    {
        // left breast first, right breast only when the left one yields nothing
        Observable actions = this.touchdownRepository.isLeftTouchdownInRange().flatMapObservable(LeftSelectionMapper.INSTANCE).switchIfEmpty(this.touchdownRepository.isRightTouchdownInRange().flatMapObservable(RightSelectionMapper.INSTANCE));
        Intrinsics.checkExpressionValueIsNotNull(actions, "matrixSelectorTouchdownR…      }\n                )");
        return actions;
    }

    /**
     * Emits one RestoreState for each MatrixProcessingResults value, in the same order; errors and
     * completion pass through from the repository.
     */
    @Override
    public Observable<RestoreState> stateStream()
    {
        Observable states = this.examinationIngredientsRepository.observeMatrixProcessingResults().map(new Function<MatrixProcessingResults, RestoreState>() {
            @Override
            public RestoreState apply(MatrixProcessingResults it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return matrixSelectionFoil.restoreResults(it);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(states, "examinationIngredientsRe…lectionFoil.restore(it) }");
        return states;
    }

    private final TouchdownRepository touchdownRepository;
    private final ExaminationIngredientsRepository examinationIngredientsRepository;
    private final MatrixSelectionFoil matrixSelectionFoil;
}
