/*
 * Dagger-style factory for ReleaseStepHandler. get resolves all three providers at once and passes
 * the instances to newInstance. The handler's constructor, which asks the ingredients repository
 * for its skip-flag stream without subscribing to it, therefore runs on every get.
 */
package eu.ixnerex.brasterandroid.examination.step;

import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.data.model.TouchdownFrameCollector;
import eu.ixnerex.brasterandroid.examination.touchdown.TouchdownRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReleaseStepHandlerFactory implements Factory<ReleaseStepHandler> {

    /**
     * Held unresolved until get is called.
     */
    private final Provider<TouchdownFrameCollector> touchdownHolderProvider;
    private final Provider<TouchdownRepository> touchdownRepositoryProvider;
    private final Provider<ExaminationIngredientsRepository> ingredientsRepositoryProvider;

    public ReleaseStepHandlerFactory(Provider<TouchdownFrameCollector> touchdownHolderProvider, Provider<TouchdownRepository> touchdownRepositoryProvider, Provider<ExaminationIngredientsRepository> ingredientsRepositoryProvider) {

        this.touchdownHolderProvider = touchdownHolderProvider;
        this.touchdownRepositoryProvider = touchdownRepositoryProvider;
        this.ingredientsRepositoryProvider = ingredientsRepositoryProvider;
    }

    /**
     * create only wraps the providers.
     */
    public static ReleaseStepHandlerFactory create(Provider<TouchdownFrameCollector> touchdownHolderProvider, Provider<TouchdownRepository> touchdownRepositoryProvider, Provider<ExaminationIngredientsRepository> ingredientsRepositoryProvider) {
        return new ReleaseStepHandlerFactory(touchdownHolderProvider, touchdownRepositoryProvider, ingredientsRepositoryProvider);
    }

    public static ReleaseStepHandler newInstance(TouchdownFrameCollector touchdownHolder, TouchdownRepository examinationTouchdownRepository, ExaminationIngredientsRepository examinationIngredientsRepository) {
        return new ReleaseStepHandler(touchdownHolder, examinationTouchdownRepository, examinationIngredientsRepository);
    }

    @Override
    public ReleaseStepHandler get() {
        // Each call returns a new handler; whether the collector and the repositories are shared
        // between handlers depends on the providers.
        return newInstance(touchdownHolderProvider.get(), touchdownRepositoryProvider.get(), ingredientsRepositoryProvider.get());
    }
}
