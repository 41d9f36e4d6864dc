/*
 * Supplies TouchdownFrameCollector instances for dependency injection. get() reads the first-frame
 * checker and image creator from their providers and builds a new collector on each call, so each
 * collector starts with its own empty state. create builds the factory, and newInstance builds a
 * collector from ready values.
 */
package eu.ixnerex.brasterandroid.data.model;

import eu.ixnerex.image.model.ImageCreator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TouchdownFrameCollectorFactory implements Factory<TouchdownFrameCollector> {
    private final Provider<TouchdownFirstFrameChecker> touchdownFirstFrameCheckerProvider;
    private final Provider<ImageCreator> imageFactoryProvider;

    public TouchdownFrameCollectorFactory(Provider<TouchdownFirstFrameChecker> touchdownFirstFrameCheckerProvider, Provider<ImageCreator> imageFactoryProvider) {
        this.touchdownFirstFrameCheckerProvider = touchdownFirstFrameCheckerProvider;
        this.imageFactoryProvider = imageFactoryProvider;
    }

    public static TouchdownFrameCollectorFactory create(Provider<TouchdownFirstFrameChecker> touchdownFirstFrameCheckerProvider, Provider<ImageCreator> imageFactoryProvider) {
        return new TouchdownFrameCollectorFactory(touchdownFirstFrameCheckerProvider, imageFactoryProvider);
    }

    public static TouchdownFrameCollector newInstance(TouchdownFirstFrameChecker touchdownFirstFrameChecker, ImageCreator imageFactory) {
        return new TouchdownFrameCollector(touchdownFirstFrameChecker, imageFactory);
    }

    @Override
    public TouchdownFrameCollector get() {
        // Because each call makes a new collector, frames collected in one are not visible through
        // another.
        return newInstance(this.touchdownFirstFrameCheckerProvider.get(), this.imageFactoryProvider.get());
    }
}
