/*
 * Chooses the ProgressStep object that handles one step of an examination, keyed on the step's
 * GraphState. The constructor keeps eight javax.inject Providers, and selectHandler asks exactly
 * one of them per call, so a handler is obtained only when its state comes up. Whether that
 * handler is a fresh or a shared instance depends on how each Provider is bound. Seven states have
 * their own Provider, and every other state falls back to the idle one.
 */
package eu.ixnerex.brasterandroid.matrix.invalidation;

import eu.ixnerex.brasterandroid.di.state.flow.graph.GraphState;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcessStep;
import eu.ixnerex.brasterandroid.main.examination.flow.step.CaptureStep;
import eu.ixnerex.brasterandroid.main.examination.flow.step.ImmediateStep;
import eu.ixnerex.brasterandroid.main.examination.flow.step.ProgressStep;
import eu.ixnerex.brasterandroid.main.examination.flow.step.TouchdownStep;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public class ExaminationStepHandlerRouter
{
    /**
     * Every Provider is checked for null up front, so a missing binding fails at construction
     * rather than later in selectHandler. Each Provider is stored in the field of the same name,
     * and that field, not the declared type, decides which state it serves. None of the Providers
     * is called here.
     */
    public ExaminationStepHandlerRouter(Provider<ImmediateStep> idleStepHandlerProvider, Provider<MatrixSelectionFoilStepHandler> prepareMatrixSelectionStepHandlerProvider, Provider<TouchdownStep> cooldownMatrixSelectonStepHandlerProvider, Provider<CaptureStep> touchdownMatrixSelectionStepHandlerProvider, Provider<CollectTouchdownStep> releaseMatrixSelectionStepHandlerProvider, Provider<MatrixSelectionStep> verificationStepHandlerProvider, Provider<MatrixInvalidationHandler> changeMatrixStepHandlerProvider, Provider<ResetMatrixStep> summaryMatrixSelectionStepHandlerProvider) {
        Intrinsics.checkParameterIsNotNull(idleStepHandlerProvider, "idleStepHandlerProvider");
        Intrinsics.checkParameterIsNotNull(prepareMatrixSelectionStepHandlerProvider, "prepareMatrixSelectionStepHandlerProvider");
        Intrinsics.checkParameterIsNotNull(cooldownMatrixSelectonStepHandlerProvider, "cooldownMatrixSelectonStepHandlerProvider");
        Intrinsics.checkParameterIsNotNull(touchdownMatrixSelectionStepHandlerProvider, "touchdownMatrixSelectionStepHandlerProvider");
        Intrinsics.checkParameterIsNotNull(releaseMatrixSelectionStepHandlerProvider, "releaseMatrixSelectionStepHandlerProvider");
        Intrinsics.checkParameterIsNotNull(verificationStepHandlerProvider, "verificationStepHandlerProvider");
        Intrinsics.checkParameterIsNotNull(changeMatrixStepHandlerProvider, "changeMatrixStepHandlerProvider");
        Intrinsics.checkParameterIsNotNull(summaryMatrixSelectionStepHandlerProvider, "summaryMatrixSelectionStepHandlerProvider");
        this.idleStepHandlerProvider = idleStepHandlerProvider;
        this.prepareMatrixSelectionStepHandlerProvider = prepareMatrixSelectionStepHandlerProvider;
        this.cooldownMatrixSelectonStepHandlerProvider = cooldownMatrixSelectonStepHandlerProvider;
        this.touchdownMatrixSelectionStepHandlerProvider = touchdownMatrixSelectionStepHandlerProvider;
        this.releaseMatrixSelectionStepHandlerProvider = releaseMatrixSelectionStepHandlerProvider;
        this.verificationStepHandlerProvider = verificationStepHandlerProvider;
        this.changeMatrixStepHandlerProvider = changeMatrixStepHandlerProvider;
        this.summaryMatrixSelectionStepHandlerProvider = summaryMatrixSelectionStepHandlerProvider;
    }

    /**
     * Returns the handler for the step's GraphState by calling get() on the matching Provider. For
     * example, a step in COOLDOWN gets whatever cooldownMatrixSelectonStepHandlerProvider yields,
     * which is declared as a TouchdownStep.
     */
    public ProgressStep selectHandler(ExaminationProcessStep step) {
        Intrinsics.checkParameterIsNotNull(step, "step");
        // A null GraphState makes the enum switch below throw NullPointerException before it can
        // reach the default branch.
        GraphState graphState = step.getGraphState();

        Object provided;
        ProgressStep handler;
        switch (graphState) {
            case PREPARE:
                provided = this.prepareMatrixSelectionStepHandlerProvider.get();
                // Each branch fails fast if its Provider returns null, and the cast throws
                // ClassCastException if the provided object is not a ProgressStep.
                Intrinsics.checkExpressionValueIsNotNull(provided, "prepareMatrixSelectionStepHandlerProvider.get()");
                handler = (ProgressStep) provided;
                break;
            case COOLDOWN:
                provided = this.cooldownMatrixSelectonStepHandlerProvider.get();
                Intrinsics.checkExpressionValueIsNotNull(provided, "cooldownMatrixSelectonStepHandlerProvider.get()");
                handler = (ProgressStep) provided;
                break;
            case TOUCHDOWN_AWAIT:
                provided = this.touchdownMatrixSelectionStepHandlerProvider.get();
                Intrinsics.checkExpressionValueIsNotNull(provided, "touchdownMatrixSelectionStepHandlerProvider.get()");
                handler = (ProgressStep) provided;
                break;
            case RELEASE:
                provided = this.releaseMatrixSelectionStepHandlerProvider.get();
                Intrinsics.checkExpressionValueIsNotNull(provided, "releaseMatrixSelectionStepHandlerProvider.get()");
                handler = (ProgressStep) provided;
                break;
            case VERIFICATION:
                provided = this.verificationStepHandlerProvider.get();
                Intrinsics.checkExpressionValueIsNotNull(provided, "verificationStepHandlerProvider.get()");
                handler = (ProgressStep) provided;
                break;
            // CHANGE_FOR_NEXT_TOUCHDOWN routes to MatrixInvalidationHandler, whose prepare clears
            // the selected touchdowns and resets the examination process.
            case CHANGE_FOR_NEXT_TOUCHDOWN:
                provided = this.changeMatrixStepHandlerProvider.get();
                Intrinsics.checkExpressionValueIsNotNull(provided, "changeMatrixStepHandlerProvider.get()");
                handler = (ProgressStep) provided;
                break;
            case SUMMARY:
                provided = this.summaryMatrixSelectionStepHandlerProvider.get();
                Intrinsics.checkExpressionValueIsNotNull(provided, "summaryMatrixSelectionStepHandlerProvider.get()");
                handler = (ProgressStep) provided;
                break;
            // Any state without its own case gets the idle handler, so routing a further state
            // elsewhere needs a new case here.
            default:
                provided = this.idleStepHandlerProvider.get();
                Intrinsics.checkExpressionValueIsNotNull(provided, "idleStepHandlerProvider.get()");
                handler = (ProgressStep) provided;
                break;
        }

        return handler;
    }

    /**
     * Providers are held rather than instances, so each selectHandler call resolves its handler at
     * that moment.
     */
    private final Provider<ImmediateStep> idleStepHandlerProvider;
    private final Provider<MatrixSelectionFoilStepHandler> prepareMatrixSelectionStepHandlerProvider;
    private final Provider<TouchdownStep> cooldownMatrixSelectonStepHandlerProvider;
    private final Provider<CaptureStep> touchdownMatrixSelectionStepHandlerProvider;
    private final Provider<CollectTouchdownStep> releaseMatrixSelectionStepHandlerProvider;
    private final Provider<MatrixSelectionStep> verificationStepHandlerProvider;
    private final Provider<MatrixInvalidationHandler> changeMatrixStepHandlerProvider;
    private final Provider<ResetMatrixStep> summaryMatrixSelectionStepHandlerProvider;
}
