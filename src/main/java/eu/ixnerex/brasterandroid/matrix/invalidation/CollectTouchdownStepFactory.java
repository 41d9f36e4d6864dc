/*
 * Dagger factory that builds CollectTouchdownStep from three providers. get asks each provider for
 * a value on every call and hands the values to newInstance, so each call yields a new step;
 * create and the constructor only store the providers and resolve nothing.
 */
package eu.ixnerex.brasterandroid.matrix.invalidation;

import eu.ixnerex.brasterandroid.data.model.TouchdownFrameCollector;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.processing.matrix.TouchdownRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectTouchdownStepFactory implements Factory<CollectTouchdownStep> {

    private final Provider<TouchdownFrameCollector> touchdownHolderProvider;
    private final Provider<TouchdownRepository> matrixSelectorRepositoryProvider;
    private final Provider<ExaminationIngredientsRepository> examinationIngredientsRepositoryProvider;

    @Override
    public CollectTouchdownStep get() {
        // Providers are read in constructor-argument order: collector, touchdown repository,
        // ingredients repository.
        return newInstance(touchdownHolderProvider.get(), matrixSelectorRepositoryProvider.get(), examinationIngredientsRepositoryProvider.get());
    }

    /**
     * Static equivalent of the constructor; it stores the three providers without calling them.
     */
    public static CollectTouchdownStepFactory create(Provider<TouchdownFrameCollector> touchdownHolderProvider, Provider<TouchdownRepository> matrixSelectorRepositoryProvider, Provider<ExaminationIngredientsRepository> examinationIngredientsRepositoryProvider) {
        return new CollectTouchdownStepFactory(touchdownHolderProvider, matrixSelectorRepositoryProvider, examinationIngredientsRepositoryProvider);
    }

    /**
     * Builds a step from ready values without providers; the step's constructor reads the
     * skip-first-frame flag observable from the ingredients repository at this point.
     */
    public static CollectTouchdownStep newInstance(TouchdownFrameCollector touchdownHolder, TouchdownRepository matrixSelectorRepository, ExaminationIngredientsRepository examinationIngredientsRepository) {
        return new CollectTouchdownStep(touchdownHolder, matrixSelectorRepository, examinationIngredientsRepository);
    }

    public CollectTouchdownStepFactory(Provider<TouchdownFrameCollector> touchdownHolderProvider, Provider<TouchdownRepository> matrixSelectorRepositoryProvider, Provider<ExaminationIngredientsRepository> examinationIngredientsRepositoryProvider) {
        this.touchdownHolderProvider = touchdownHolderProvider;
        this.matrixSelectorRepositoryProvider = matrixSelectorRepositoryProvider;
        this.examinationIngredientsRepositoryProvider = examinationIngredientsRepositoryProvider;
    }
}
