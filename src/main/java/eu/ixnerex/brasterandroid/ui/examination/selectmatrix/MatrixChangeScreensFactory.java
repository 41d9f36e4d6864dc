/*
 * Dagger factory that builds a new MatrixChangeScreens on each get() from its presenter and
 * Resources providers; newInstance builds one directly from values already resolved.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix;

import android.content.res.Resources;

import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.interactiveview.InteractiveViewPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatrixChangeScreensFactory implements Factory<MatrixChangeScreens> {

    private final Provider<InteractiveViewPresenter> overlayControllerProvider;

    private final Provider<Resources> resourcesProvider;

    public MatrixChangeScreensFactory(Provider<InteractiveViewPresenter> overlayControllerProvider,
                                      Provider<Resources> resourcesProvider) {
        this.overlayControllerProvider = overlayControllerProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static final MatrixChangeScreensFactory create(Provider<InteractiveViewPresenter> overlayControllerProvider,
                                                          Provider<Resources> resourcesProvider) {
        return new MatrixChangeScreensFactory(overlayControllerProvider, resourcesProvider);
    }

    /**
     * The constructor rejects a null presenter or null resources with an exception naming that
     * parameter.
     */
    public static final MatrixChangeScreens newInstance(InteractiveViewPresenter overlayViewController,
                                                        Resources resources) {
        return new MatrixChangeScreens(overlayViewController, resources);
    }

    @Override
    public final MatrixChangeScreens get() {
        // Both providers are resolved on each call, presenter first, and nothing is cached.
        return newInstance(overlayControllerProvider.get(), resourcesProvider.get());
    }
}
