/*
 * Dagger factory for StepTransitionSelector, which takes no constructor arguments, so it is built
 * empty and its provider fields are filled in afterwards. get passes the empty-transition,
 * ExaminationTransition and StandardTransition providers through TransitionSelectorInjector, then
 * the verification and prepare providers through StepTransitionSelectorInjector. Each call returns
 * a new selector, but all selectors from one factory share the same five provider objects.
 */
package eu.ixnerex.brasterandroid.examination.verification.flow.selector;

import eu.ixnerex.brasterandroid.examination.transition.EmptyTransition;
import eu.ixnerex.brasterandroid.examination.transition.ExaminationTransition;
import eu.ixnerex.brasterandroid.examination.transition.StandardTransition;
import eu.ixnerex.brasterandroid.examination.transition.TransitionSelectorInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepTransitionSelectorFactory implements Factory<StepTransitionSelector> {
    private final Provider<EmptyTransition> baseProvider;
    private final Provider<ExaminationTransition> transitionProvider;
    private final Provider<StandardTransition> stateProvider;
    private final Provider<VerificationTransition> verificationTransitionProvider;
    private final Provider<PrepareTransition> prepareTransitionProvider;

    public StepTransitionSelectorFactory(
            Provider<EmptyTransition> baseProvider,
            Provider<ExaminationTransition> transitionProvider,
            Provider<StandardTransition> stateProvider, Provider<VerificationTransition> verificationTransitionProvider,
            Provider<PrepareTransition> prepareTransitionProvider) {
        this.baseProvider = baseProvider;
        this.transitionProvider = transitionProvider;
        this.stateProvider = stateProvider;
        this.verificationTransitionProvider = verificationTransitionProvider;
        this.prepareTransitionProvider = prepareTransitionProvider;
    }

    public static StepTransitionSelectorFactory create(
            Provider<EmptyTransition> baseProvider,
            Provider<ExaminationTransition> transitionProvider, Provider<StandardTransition> stateProvider,
            Provider<VerificationTransition> verificationTransitionProvider,
            Provider<PrepareTransition> prepareTransitionProvider) {
        return new StepTransitionSelectorFactory(baseProvider, transitionProvider, stateProvider,
                verificationTransitionProvider, prepareTransitionProvider);
    }

    /**
     * Returns a selector with no providers set; any caller other than get must inject them before
     * use, or the overridden methods throw.
     */
    public static StepTransitionSelector newStepTransitionSelector() {
        return new StepTransitionSelector();
    }

    @Override
    public StepTransitionSelector get() {
        // All five injections must run before the instance is returned; the selector has no other
        // way to receive its providers.
        StepTransitionSelector instance = newStepTransitionSelector();
        TransitionSelectorInjector.injectEmptyTransitionProvider(instance, baseProvider);
        // The ExaminationTransition provider is stored through the after-touchdown injection
        // point.
        TransitionSelectorInjector.injectAfterTouchdownTransitionProvider(instance, transitionProvider);
        TransitionSelectorInjector.injectStandardTransitionProvider(instance, stateProvider);
        StepTransitionSelectorInjector.injectVerificationTransitionProvider(instance, verificationTransitionProvider);
        StepTransitionSelectorInjector.injectPrepareTransitionProvider(instance, prepareTransitionProvider);
        return instance;
    }
}
