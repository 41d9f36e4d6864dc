/*
 * A ProgressStep that uses its preparation phase to let MatrixSelectionFoil reset itself through
 * resetIfUnknown; its run delegates to the ProgressStep default implementation.
 */
package eu.ixnerex.brasterandroid.matrix.invalidation;

import eu.ixnerex.brasterandroid.data.model.TouchdownProgress;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcessStep;
import eu.ixnerex.brasterandroid.main.examination.flow.step.ProgressStep;
import eu.ixnerex.brasterandroid.processing.matrix.MatrixSelectionFoil;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class MatrixSelectionFoilStepHandler implements ProgressStep
{
    public MatrixSelectionFoilStepHandler(MatrixSelectionFoil matrixSelectionFoil)
    {
        Intrinsics.checkParameterIsNotNull(matrixSelectionFoil, "matrixSelectionFoil");
        this.matrixSelectionFoil = matrixSelectionFoil;
    }

    @Override
    public Observable<TouchdownProgress> run(ExaminationProcessStep step)
    {
        Intrinsics.checkParameterIsNotNull(step, "step");
        ProgressStep.DefaultImpls.run(this, step);
        // the default implementation does not return normally
        throw null;
    }

    /**
     * Returns the Observable from resetIfUnknown unchanged, so its Boolean values, errors and
     * timing are exactly the foil's. This handler adds only the null check on step, which it does
     * not otherwise use.
     */
    @Override
    public Observable<Boolean> prepare(ExaminationProcessStep step)
    {
        Intrinsics.checkParameterIsNotNull(step, "step");
        return this.matrixSelectionFoil.resetIfUnknown();
    }

    private final MatrixSelectionFoil matrixSelectionFoil;
}
