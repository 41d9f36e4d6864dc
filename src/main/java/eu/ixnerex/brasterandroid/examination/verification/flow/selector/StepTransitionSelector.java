/*
 * Extends TransitionSelector with two step-specific overrides. standardTransition returns a
 * VerificationTransition for steps whose graph state is VERIFICATION, and selectTransition returns
 * a PrepareTransition for PREPARE steps; every other state falls through to the parent's choice.
 * Both transitions come from providers that StepTransitionSelectorInjector sets after
 * construction, so injection must finish before either method meets those states.
 */
package eu.ixnerex.brasterandroid.examination.verification.flow.selector;

import eu.ixnerex.brasterandroid.examination.process.ExaminationProcessStep;
import eu.ixnerex.brasterandroid.examination.transition.Transition;
import eu.ixnerex.brasterandroid.examination.transition.TransitionSelector;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Provider;

/**
 * Rich switch between transitions, based on current step of examination flow.
 */
public final class StepTransitionSelector extends TransitionSelector {
    /**
     * Null until StepTransitionSelectorInjector sets it; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    protected Provider<VerificationTransition> verificationTransitionProvider;

    /**
     * Set the same way as verificationTransitionProvider, and equally required before
     * selectTransition sees a PREPARE step.
     */
    protected Provider<PrepareTransition> prepareTransitionProvider;

    // ----------------
    // Public methods.
    // ----------------

    @Override
    public Transition standardTransition(ExaminationProcessStep step) {
        Transition transition;
        Intrinsics.checkParameterIsNotNull(step, "step");
        // Example: a VERIFICATION step gets a transition from the provider here, but a PREPARE
        // step goes to the parent, because PREPARE is handled only in selectTransition.
        switch (step.getGraphState()) {
            case VERIFICATION:
                Provider<VerificationTransition> provider = this.verificationTransitionProvider;
                if (provider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("verificationTransitionProvider");
                }
                Object value = provider.get();
                Intrinsics.checkExpressionValueIsNotNull(value, "verificationTransitionProvider.get()");
                transition = (Transition)value;
                break;
            default:
                transition = super.standardTransition(step);
        }

        return transition;
    }

    @Override
    public Transition selectTransition(ExaminationProcessStep step) {
        Intrinsics.checkParameterIsNotNull(step, "step");
        Transition transition;
        // Only PREPARE is intercepted here; a VERIFICATION step reaching this method gets the
        // parent's selection, not a VerificationTransition.
        switch (step.getGraphState()) {
            case PREPARE:
                Provider<PrepareTransition> provider = this.prepareTransitionProvider;
                if (provider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prepareTransitionProvider");
                }

                Object value = provider.get();
                Intrinsics.checkExpressionValueIsNotNull(value, "prepareTransitionProvider.get()");
                transition = (Transition)value;
                break;
            default:
                transition = super.selectTransition(step);
        }
        return transition;
    }
}
