/*
 * Creates TouchdownFirstFrameChecker instances for dependency injection from a provider of the CV
 * wrapper and one of the library initializer. get() fetches from both providers each time and
 * builds a new checker through newInstance, and create is the static way to build the factory
 * itself.
 */
package eu.ixnerex.brasterandroid.data.model;

import eu.ixnerex.brasterandroid.cv.IxnerexMobileCVWrapper;
import eu.ixnerex.brasterandroid.cv.LibraryInitializer;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The provider fields are fixed at construction and never replaced.
 */
public final class TouchdownFirstFrameCheckerFactory implements Factory<TouchdownFirstFrameChecker> {
    private final Provider<IxnerexMobileCVWrapper> mobileCVWrapperProvider;
    private final Provider<LibraryInitializer> mobileCVLibraryInitializerProvider;

    public TouchdownFirstFrameCheckerFactory(Provider<IxnerexMobileCVWrapper> mobileCVWrapperProvider, Provider<LibraryInitializer> mobileCVLibraryInitializerProvider) {
        this.mobileCVWrapperProvider = mobileCVWrapperProvider;
        this.mobileCVLibraryInitializerProvider = mobileCVLibraryInitializerProvider;
    }

    public static TouchdownFirstFrameCheckerFactory create(Provider<IxnerexMobileCVWrapper> mobileCVWrapperProvider, Provider<LibraryInitializer> mobileCVLibraryInitializerProvider) {
        return new TouchdownFirstFrameCheckerFactory(mobileCVWrapperProvider, mobileCVLibraryInitializerProvider);
    }

    /**
     * Builds a checker straight from ready dependencies without going through the providers; get()
     * delegates here.
     */
    public static TouchdownFirstFrameChecker newInstance(IxnerexMobileCVWrapper ixnerexMobileCVWrapper, LibraryInitializer mobileCVLibraryInitializer) {
        return new TouchdownFirstFrameChecker(ixnerexMobileCVWrapper, mobileCVLibraryInitializer);
    }

    @Override
    public TouchdownFirstFrameChecker get() {
        return newInstance(this.mobileCVWrapperProvider.get(), this.mobileCVLibraryInitializerProvider.get());
    }
}
