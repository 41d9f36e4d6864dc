/*
 * Dagger factory that builds a MatrixSelectionStep from five dependencies: a touchdown repository,
 * an image reader, a matrix selection foil, a foil processing controller and a matrix correctness
 * checker. The provider fields are named verificationTransitionProvider, configProvider,
 * repositoryProvider, cacheProvider and settingsProvider, in that same order, so each name maps to
 * the type in the same position rather than to what the name suggests. get queries each provider
 * on every call and passes the results to newInstance in that order, which calls the
 * MatrixSelectionStep constructor. create builds the factory itself.
 */
package eu.ixnerex.brasterandroid.matrix.invalidation;

import eu.ixnerex.brasterandroid.examination.matrix.MatrixCorrectnessChecker;
import eu.ixnerex.brasterandroid.processing.FoilProcessingController;
import eu.ixnerex.brasterandroid.processing.matrix.MatrixSelectionFoil;
import eu.ixnerex.brasterandroid.processing.matrix.TouchdownRepository;

import eu.ixnerex.image.model.ImageReader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExaminationSessionFactory implements Factory<MatrixSelectionStep> {
    private final Provider<TouchdownRepository> verificationTransitionProvider;

    private final Provider<ImageReader> configProvider;

    private final Provider<MatrixSelectionFoil> repositoryProvider;

    private final Provider<FoilProcessingController> cacheProvider;

    private final Provider<MatrixCorrectnessChecker> settingsProvider;

    public ExaminationSessionFactory(Provider<TouchdownRepository> verificationTransitionProvider,
                                         Provider<ImageReader> configProvider,
                                         Provider<MatrixSelectionFoil> repositoryProvider,
                                         Provider<FoilProcessingController> cacheProvider,
                                         Provider<MatrixCorrectnessChecker> settingsProvider) {
        this.verificationTransitionProvider = verificationTransitionProvider;
        this.configProvider = configProvider;
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ExaminationSessionFactory create(Provider<TouchdownRepository> verificationTransitionProvider,
                                                                                Provider<ImageReader> configProvider, Provider<MatrixSelectionFoil> repositoryProvider,
                                                                                Provider<FoilProcessingController> cacheProvider, Provider<MatrixCorrectnessChecker> settingsProvider) {
        return new ExaminationSessionFactory(verificationTransitionProvider, configProvider,
                repositoryProvider, cacheProvider, settingsProvider);
    }

    public static MatrixSelectionStep newInstance(TouchdownRepository verificationTransition, ImageReader config,
                                                                MatrixSelectionFoil repository, FoilProcessingController cache,
                                                                MatrixCorrectnessChecker settings) {
        // All five parameter types are distinct, so the compiler rejects any reordering of these
        // arguments.
        return new MatrixSelectionStep(verificationTransition, config, repository, cache, settings);
    }

    @Override
    public MatrixSelectionStep get() {
        // Each provider is called once per get, so every step receives whatever instances the
        // providers return at that moment; scoping in the providers decides whether those
        // instances are shared between steps.
        return newInstance(verificationTransitionProvider.get(), configProvider.get(),
                repositoryProvider.get(), cacheProvider.get(), settingsProvider.get());
    }
}
