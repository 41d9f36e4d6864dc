/*
 * Dagger factory for DirtLevelScreens. It holds providers for the overlay presenter, the app
 * Resources and the examination ingredients repository. On each get() it resolves all three and
 * constructs a new DirtLevelScreens from them. The static create and newInstance build the factory
 * or the screens object directly, without going through get().
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix;

import android.content.res.Resources;

import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.interactiveview.InteractiveViewPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirtLevelScreensFactory implements Factory<DirtLevelScreens> {

    private final Provider<InteractiveViewPresenter> overlayControllerProvider;

    private final Provider<Resources> resourcesProvider;

    /**
     * This provider feeds the constructor's examinationIngredientsRepository argument.
     */
    private final Provider<ExaminationIngredientsRepository> ingredientsRepositoryProvider;

    public DirtLevelScreensFactory(Provider<InteractiveViewPresenter> overlayControllerProvider,
                                   Provider<Resources> resourcesProvider,
                                   Provider<ExaminationIngredientsRepository> ingredientsRepositoryProvider) {
        this.overlayControllerProvider = overlayControllerProvider;
        this.resourcesProvider = resourcesProvider;
        this.ingredientsRepositoryProvider = ingredientsRepositoryProvider;
    }

    public static final DirtLevelScreensFactory create(Provider<InteractiveViewPresenter> overlayControllerProvider,
                                                       Provider<Resources> resourcesProvider,
                                                       Provider<ExaminationIngredientsRepository> ingredientsRepositoryProvider) {
        return new DirtLevelScreensFactory(overlayControllerProvider,
                resourcesProvider,
                ingredientsRepositoryProvider);
    }

    /**
     * Passes its arguments straight to the constructor, which rejects any null with an exception
     * naming that parameter.
     */
    public static final DirtLevelScreens newInstance(InteractiveViewPresenter overlayViewController,
                                                     Resources resources,
                                                     ExaminationIngredientsRepository examinationIngredientsRepository) {
        return new DirtLevelScreens(overlayViewController, resources, examinationIngredientsRepository);
    }

    @Override
    public final DirtLevelScreens get() {
        // Providers are resolved in constructor order, once per call, and nothing is kept between
        // calls, so two calls yield two distinct DirtLevelScreens.
        return newInstance(overlayControllerProvider.get(), resourcesProvider.get(), ingredientsRepositoryProvider.get());
    }
}
