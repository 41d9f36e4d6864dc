/*
 * Builds BlackFrameChecker instances for dependency injection from three providers, one per
 * constructor argument. get() asks each provider for a value on every call and passes the values
 * through newInstance, so each call yields a new checker; whether the dependencies themselves are
 * shared depends on the providers. create wraps the providers in a new factory, and newInstance
 * builds a checker directly from ready values.
 */
package eu.ixnerex.brasterandroid.blackframe;

import eu.ixnerex.brasterandroid.settings.AppSettings;
import eu.ixnerex.brasterandroid.cv.IxnerexMobileCVWrapper;
import eu.ixnerex.brasterandroid.cv.LibraryInitializer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BlackFrameCheckerFactory implements Factory<BlackFrameChecker> {
    private final Provider<IxnerexMobileCVWrapper> blackFrameDetectorProvider;
    private final Provider<LibraryInitializer> mobileCVLibraryInitializerProvider;
    private final Provider<AppSettings> debugSettingsProvider;

    public BlackFrameCheckerFactory(Provider<IxnerexMobileCVWrapper> blackFrameDetectorProvider, Provider<LibraryInitializer> mobileCVLibraryInitializerProvider, Provider<AppSettings> debugSettingsProvider) {
        this.blackFrameDetectorProvider = blackFrameDetectorProvider;
        this.mobileCVLibraryInitializerProvider = mobileCVLibraryInitializerProvider;
        this.debugSettingsProvider = debugSettingsProvider;
    }

    public static BlackFrameCheckerFactory create(Provider<IxnerexMobileCVWrapper> blackFrameDetectorProvider, Provider<LibraryInitializer> mobileCVLibraryInitializerProvider, Provider<AppSettings> debugSettingsProvider) {
        return new BlackFrameCheckerFactory(blackFrameDetectorProvider, mobileCVLibraryInitializerProvider, debugSettingsProvider);
    }

    public static BlackFrameChecker newInstance(IxnerexMobileCVWrapper blackFrameDetector, LibraryInitializer mobileCVLibraryInitializer, AppSettings debugSettings) {
        return new BlackFrameChecker(blackFrameDetector, mobileCVLibraryInitializer, debugSettings);
    }

    /**
     * The provider order matches the constructor: CV wrapper, then library initializer, then
     * settings.
     */
    @Override
    public BlackFrameChecker get() {
        return newInstance(blackFrameDetectorProvider.get(), mobileCVLibraryInitializerProvider.get(), debugSettingsProvider.get());
    }
}
