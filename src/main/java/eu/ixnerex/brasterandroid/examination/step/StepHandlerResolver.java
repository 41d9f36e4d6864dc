/*
 * Chooses the ProgressStep handler for an examination step from its graph state and asks the
 * matching provider for that handler each time resolve is called. COOLDOWN maps to the
 * TouchdownStep provider, RELEASE to ReleaseStepHandler, and TOUCHDOWN_AWAIT to the CaptureStep
 * provider. VERIFICATION maps to ExaminationVerificationStep, and every other state maps to the
 * ImmediateStep provider.
 */
package eu.ixnerex.brasterandroid.examination.step;

import eu.ixnerex.brasterandroid.examination.process.ExaminationProcessStep;
import eu.ixnerex.brasterandroid.main.examination.flow.step.CaptureStep;
import eu.ixnerex.brasterandroid.main.examination.flow.step.ImmediateStep;
import eu.ixnerex.brasterandroid.main.examination.flow.step.ProgressStep;
import eu.ixnerex.brasterandroid.main.examination.flow.step.TouchdownStep;

import javax.inject.Provider;

public class StepHandlerResolver {
    private final Provider<ImmediateStep> idleStepHandlerProvider;
    private final Provider<TouchdownStep> cooldownStepHandlerProvider;
    private final Provider<CaptureStep> touchdownStepHandlerProvider;
    private final Provider<ReleaseStepHandler> releaseStepHandlerProvider;
    private final Provider<ExaminationVerificationStep> verificationStepHandlerProvider;

    public StepHandlerResolver(Provider<ImmediateStep> idleStepHandlerProvider,
                               Provider<TouchdownStep> cooldownStepHandlerProvider,
                               Provider<CaptureStep> touchdownStepHandlerProvider,
                               Provider<ReleaseStepHandler> releaseStepHandlerProvider,
                               Provider<ExaminationVerificationStep> verificationStepHandlerProvider) {
        this.idleStepHandlerProvider = idleStepHandlerProvider;
        this.cooldownStepHandlerProvider = cooldownStepHandlerProvider;
        this.touchdownStepHandlerProvider = touchdownStepHandlerProvider;
        this.releaseStepHandlerProvider = releaseStepHandlerProvider;
        this.verificationStepHandlerProvider = verificationStepHandlerProvider;
    }

    public ProgressStep resolve(ExaminationProcessStep step) {
        ProgressStep stepHandler;
        // A step whose graph state is null throws NullPointerException here, because a switch on a
        // null enum fails before any case is checked.
        switch (step.getGraphState()) {
            case COOLDOWN:
                Object cooldownHandler = this.cooldownStepHandlerProvider.get();
                // Each provided object is cast to ProgressStep, and one that does not implement it
                // throws ClassCastException.
                stepHandler = (ProgressStep) cooldownHandler;
                break;
            case RELEASE:
                Object releaseHandler = this.releaseStepHandlerProvider.get();
                stepHandler = (ProgressStep) releaseHandler;
                break;
            case TOUCHDOWN_AWAIT:
                Object touchdownHandler = this.touchdownStepHandlerProvider.get();
                stepHandler = (ProgressStep) touchdownHandler;
                break;
            case VERIFICATION:
                Object verificationHandler = this.verificationStepHandlerProvider.get();
                stepHandler = (ProgressStep) verificationHandler;
                break;
            default:
                // Any state not listed above gets the ImmediateStep handler.
                Object idleHandler = this.idleStepHandlerProvider.get();
                stepHandler = (ProgressStep) idleHandler;
                break;
        }
        // Whether two calls for the same state share a handler is up to the provider.
        return stepHandler;
    }
}
