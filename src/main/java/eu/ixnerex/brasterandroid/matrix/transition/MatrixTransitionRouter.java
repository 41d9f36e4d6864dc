/*
 * Picks the Transition for an examination step in the matrix flow, overriding the choices of
 * TransitionSelector for a few GraphStates and deferring to it for the rest. selectTransition
 * sends PREPARE, VERIFICATION and SUMMARY to their own Providers, while selectReleaseTransition
 * overrides only VERIFICATION. Both methods share the verification Provider, so a VERIFICATION
 * step gets a ChangeMatrixStateHandler from either path.
 */
package eu.ixnerex.brasterandroid.matrix.transition;

import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphState;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcessStep;
import eu.ixnerex.brasterandroid.examination.transition.Transition;
import eu.ixnerex.brasterandroid.examination.transition.TransitionSelector;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class MatrixTransitionRouter extends TransitionSelector
{
    /**
     * The parameter names differ from the fields: matrixVerificationTransition is stored as
     * verificationTransition, matrixSummaryTransition as summaryTransition and
     * matrixPrepareTransition as prepareTransition. None of the Providers is called here.
     */
    public MatrixTransitionRouter(Provider<ChangeMatrixStateHandler> matrixVerificationTransition,
                                  Provider<CleanMatrixStateHandler> matrixSummaryTransition,
                                  Provider<TouchdownRestoreProcess> matrixPrepareTransition)
    {
        super();
        Intrinsics.checkParameterIsNotNull(matrixVerificationTransition, "matrixVerificationTransition");
        Intrinsics.checkParameterIsNotNull(matrixSummaryTransition, "matrixSummaryTransition");
        Intrinsics.checkParameterIsNotNull(matrixPrepareTransition, "matrixPrepareTransition");
        this.verificationTransition = matrixVerificationTransition;
        this.summaryTransition = matrixSummaryTransition;
        this.prepareTransition = matrixPrepareTransition;
    }

    /**
     * For example, a PREPARE step gets a TouchdownRestoreProcess and a SUMMARY step gets a
     * CleanMatrixStateHandler, each fetched anew from its Provider on this call. Any other state,
     * such as COOLDOWN, gets whatever TransitionSelector.selectTransition returns.
     */
    @Override
    public Transition selectTransition(ExaminationProcessStep step)
    {
        Intrinsics.checkParameterIsNotNull(step, "step");
        // A null GraphState makes the switch throw NullPointerException before any branch,
        // including the fallback to the superclass.
        GraphState graphState = step.getGraphState();

        Object provided;
        Transition transition;
        switch (graphState)
        {
            case PREPARE:
                provided = this.prepareTransition.get();
                Intrinsics.checkExpressionValueIsNotNull(provided, "matrixPrepareTransition.get()");
                transition = (Transition) provided;
                break;
            case VERIFICATION:
                provided = this.verificationTransition.get();
                Intrinsics.checkExpressionValueIsNotNull(provided, "matrixVerificationTransition.get()");
                transition = (Transition) provided;
                break;
            case SUMMARY:
                provided = this.summaryTransition.get();
                Intrinsics.checkExpressionValueIsNotNull(provided, "matrixSummaryTransition.get()");
                transition = (Transition) provided;
                break;
            default:
                transition = super.selectTransition(step);
                break;
        }

        return transition;
    }

    /**
     * Only VERIFICATION is handled here; every other state, PREPARE and SUMMARY included, gets the
     * superclass's release transition.
     */
    @Override
    public Transition selectReleaseTransition(ExaminationProcessStep step)
    {
        Intrinsics.checkParameterIsNotNull(step, "step");
        GraphState graphState = step.getGraphState();

        Transition transition;
        switch (graphState)
        {
            case VERIFICATION:
                Object provided = this.verificationTransition.get();
                Intrinsics.checkExpressionValueIsNotNull(provided, "matrixVerificationTransition.get()");
                transition = (Transition) provided;
                break;
            default:
                transition = super.selectReleaseTransition(step);
                break;
        }

        return transition;
    }

    private final Provider<ChangeMatrixStateHandler> verificationTransition;
    private final Provider<CleanMatrixStateHandler> summaryTransition;
    private Provider<TouchdownRestoreProcess> prepareTransition;
}
