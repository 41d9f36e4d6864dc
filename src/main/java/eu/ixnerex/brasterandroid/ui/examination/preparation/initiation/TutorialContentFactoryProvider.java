/*
 * Dagger factory that builds a new TutorialContentFactory on each get, taking the repository from
 * its provider at that moment, so each instance reads the product line when it is created.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.initiation;

import dagger.internal.Factory;

import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;

import javax.inject.Provider;

public final class TutorialContentFactoryProvider implements Factory<TutorialContentFactory> {
    private final Provider<ExaminationIngredientsRepository> repositoryProvider;

    public TutorialContentFactoryProvider(Provider<ExaminationIngredientsRepository> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public TutorialContentFactory get() {
        return newInstance(this.repositoryProvider.get());
    }

    public static TutorialContentFactoryProvider create(Provider<ExaminationIngredientsRepository> provider) {
        return new TutorialContentFactoryProvider(provider);
    }

    /**
     * Direct construction path, also used by get.
     */
    public static TutorialContentFactory newInstance(ExaminationIngredientsRepository examinationIngredientsRepository) {
        return new TutorialContentFactory(examinationIngredientsRepository);
    }
}
