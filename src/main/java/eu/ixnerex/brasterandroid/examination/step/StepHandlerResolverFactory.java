/*
 * Dagger-style factory for StepHandlerResolver. Unlike the factories that resolve their providers
 * in get, this get passes the five providers themselves to newInstance. No handler is built when
 * the resolver is made; each handler is obtained only when resolve selects its state.
 */
package eu.ixnerex.brasterandroid.examination.step;

import eu.ixnerex.brasterandroid.main.examination.flow.step.CaptureStep;
import eu.ixnerex.brasterandroid.main.examination.flow.step.ImmediateStep;
import eu.ixnerex.brasterandroid.main.examination.flow.step.TouchdownStep;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StepHandlerResolverFactory implements Factory<StepHandlerResolver> {
    /**
     * Stored here and later forwarded unchanged to the resolver.
     */
    private final Provider<ImmediateStep> idleStepHandlerProvider;
    private final Provider<TouchdownStep> cooldownStepHandlerProvider;
    private final Provider<CaptureStep> touchdownStepHandlerProvider;
    private final Provider<ReleaseStepHandler> releaseStepHandlerProvider;
    private final Provider<ExaminationVerificationStep> verificationStepHandlerProvider;

    public StepHandlerResolverFactory(Provider<ImmediateStep> idleStepHandlerProvider, Provider<TouchdownStep> cooldownStepHandlerProvider, Provider<CaptureStep> touchdownStepHandlerProvider, Provider<ReleaseStepHandler> releaseStepHandlerProvider, Provider<ExaminationVerificationStep> verificationStepHandlerProvider) {

        this.idleStepHandlerProvider = idleStepHandlerProvider;
        this.cooldownStepHandlerProvider = cooldownStepHandlerProvider;
        this.touchdownStepHandlerProvider = touchdownStepHandlerProvider;
        this.releaseStepHandlerProvider = releaseStepHandlerProvider;
        this.verificationStepHandlerProvider = verificationStepHandlerProvider;
    }

    /**
     * create only stores the providers; nothing is resolved.
     */
    public static StepHandlerResolverFactory create(Provider<ImmediateStep> idleStepHandlerProvider, Provider<TouchdownStep> cooldownStepHandlerProvider, Provider<CaptureStep> touchdownStepHandlerProvider, Provider<ReleaseStepHandler> releaseStepHandlerProvider, Provider<ExaminationVerificationStep> verificationStepHandlerProvider) {
        return new StepHandlerResolverFactory(idleStepHandlerProvider, cooldownStepHandlerProvider, touchdownStepHandlerProvider, releaseStepHandlerProvider, verificationStepHandlerProvider);
    }

    /**
     * Takes providers, not instances, to match the resolver's constructor.
     */
    public static StepHandlerResolver newInstance(Provider<ImmediateStep> idleStepHandlerProvider, Provider<TouchdownStep> cooldownStepHandlerProvider, Provider<CaptureStep> touchdownStepHandlerProvider, Provider<ReleaseStepHandler> releaseStepHandlerProvider, Provider<ExaminationVerificationStep> verificationStepHandlerProvider) {
        return new StepHandlerResolver(idleStepHandlerProvider, cooldownStepHandlerProvider, touchdownStepHandlerProvider, releaseStepHandlerProvider, verificationStepHandlerProvider);
    }

    @Override
    public StepHandlerResolver get() {
        // Every get yields a new resolver, but all resolvers made by this factory share the same
        // five providers.
        return newInstance(idleStepHandlerProvider, cooldownStepHandlerProvider, touchdownStepHandlerProvider, releaseStepHandlerProvider, verificationStepHandlerProvider);
    }
}
