/*
 * Dagger factory that makes a new TutorialRunner on each get, taking a content factory from its
 * provider each time; each runner builds its own page list and actions.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.initiation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialRunnerProvider implements Factory<TutorialRunner> {
    private final Provider<TutorialContentFactory> contentFactoryProvider;

    public TutorialRunnerProvider(Provider<TutorialContentFactory> provider) {
        this.contentFactoryProvider = provider;
    }

    @Override
    public TutorialRunner get() {
        return newInstance(this.contentFactoryProvider.get());
    }

    public static TutorialRunnerProvider create(Provider<TutorialContentFactory> provider) {
        return new TutorialRunnerProvider(provider);
    }

    /**
     * Direct construction path, also used by get.
     */
    public static TutorialRunner newInstance(TutorialContentFactory tutorialContentFactory) {
        return new TutorialRunner(tutorialContentFactory);
    }
}
