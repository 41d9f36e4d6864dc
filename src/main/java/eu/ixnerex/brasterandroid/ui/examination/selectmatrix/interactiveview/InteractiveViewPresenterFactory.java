/*
 * Dagger factory for InteractiveViewPresenter. Each get call asks both providers for a dependency
 * and passes them to newInstance, which just calls the constructor. create is a static way to wrap
 * the two providers. Nothing built is kept here, so any sharing of the inflater or animation
 * controller depends on the providers themselves.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.interactiveview;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InteractiveViewPresenterFactory implements Factory<InteractiveViewPresenter> {
    private final Provider<InteractiveViewInflater> interactiveViewInflaterProvider;
    private final Provider<OverlayViewAnimationController> overlayViewAnimationControllerProvider;

    public InteractiveViewPresenterFactory(Provider<InteractiveViewInflater> interactiveViewInflaterProvider, Provider<OverlayViewAnimationController> overlayViewAnimationControllerProvider) {
        this.interactiveViewInflaterProvider = interactiveViewInflaterProvider;
        this.overlayViewAnimationControllerProvider = overlayViewAnimationControllerProvider;
    }

    public static InteractiveViewPresenterFactory create(Provider<InteractiveViewInflater> interactiveViewInflaterProvider, Provider<OverlayViewAnimationController> overlayViewAnimationControllerProvider) {
        return new InteractiveViewPresenterFactory(interactiveViewInflaterProvider, overlayViewAnimationControllerProvider);
    }

    public static InteractiveViewPresenter newInstance(InteractiveViewInflater interactiveViewInflater, OverlayViewAnimationController overlayViewAnimationController) {
        return new InteractiveViewPresenter(interactiveViewInflater, overlayViewAnimationController);
    }

    @Override // javax.inject.Provider
    public InteractiveViewPresenter get() {
        // The inflater is requested before the animation controller, matching the constructor's
        // parameter order.
        return newInstance(this.interactiveViewInflaterProvider.get(), this.overlayViewAnimationControllerProvider.get());
    }
}
