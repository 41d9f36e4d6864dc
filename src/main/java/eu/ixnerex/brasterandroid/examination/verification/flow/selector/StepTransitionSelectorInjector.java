/*
 * Static setters that write the verification and prepare transition providers straight into a
 * StepTransitionSelector's fields. Each call replaces any earlier value, and null is stored
 * without a check.
 */
package eu.ixnerex.brasterandroid.examination.verification.flow.selector;

import javax.inject.Provider;

public final class StepTransitionSelectorInjector {
    public static void injectVerificationTransitionProvider(StepTransitionSelector instance,
            Provider<VerificationTransition> verificationTransitionProvider) {
        instance.verificationTransitionProvider = verificationTransitionProvider;
    }

    public static void injectPrepareTransitionProvider(StepTransitionSelector instance,
            Provider<PrepareTransition> prepareTransitionProvider) {
        instance.prepareTransitionProvider = prepareTransitionProvider;
    }
}
