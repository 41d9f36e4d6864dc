/*
 * Dagger factory that builds a new CheckFailOverlay on each get(), taking the presenter from its
 * provider at that moment; provideInstance builds one directly from a presenter already in hand.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix;

import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.interactiveview.InteractiveViewPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckFailOverlayFactory implements Factory<CheckFailOverlay> {

    private final Provider<InteractiveViewPresenter> overlayControllerProvider;

    public CheckFailOverlayFactory(Provider<InteractiveViewPresenter> overlayControllerProvider) {
        this.overlayControllerProvider = overlayControllerProvider;
    }

    public static final CheckFailOverlayFactory create(Provider<InteractiveViewPresenter> overlayControllerProvider) {
        return new CheckFailOverlayFactory(overlayControllerProvider);
    }

    public static final CheckFailOverlay provideInstance(InteractiveViewPresenter overlayViewController) {
        return new CheckFailOverlay(overlayViewController);
    }

    @Override
    public final CheckFailOverlay get() {
        // Each call asks the provider again and wraps the result in a fresh overlay, so nothing is
        // cached here.
        return provideInstance(overlayControllerProvider.get());
    }
}
