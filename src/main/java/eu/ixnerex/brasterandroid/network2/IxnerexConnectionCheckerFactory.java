/*
 * Lets the dependency graph create IxnerexConnectionChecker instances. It holds one Provider per
 * constructor argument, and get resolves all four at call time and passes them to provideInstance.
 */
package eu.ixnerex.brasterandroid.network2;

import android.net.wifi.WifiManager;

import eu.ixnerex.brasterandroid.settings.AppSettings;
import eu.ixnerex.brasterandroid.session2.datalimit.MobileDataLimitService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new IxnerexConnectionChecker on every get call from the four
 * providers.
 */
public final class IxnerexConnectionCheckerFactory implements Factory<IxnerexConnectionChecker> {
    /**
     * Supplies the MobileDataLimitService, which is the first argument of the checker's
     * constructor.
     */
    private final Provider<MobileDataLimitService> repositoryProvider;
    private final Provider<WifiManager> wifiManagerProvider;
    private final Provider<NetworkProvider> networkProviderProvider;
    private final Provider<AppSettings> debugSettingsProvider;

    /**
     * Equivalent to calling the constructor; no provider is resolved until get is called.
     */
    public static IxnerexConnectionCheckerFactory newInstance(Provider<MobileDataLimitService> mobileDataLimitServiceProvider,
                                                              Provider<WifiManager> wifiManagerProvider,
                                                              Provider<NetworkProvider> networkProviderProvider,
                                                              Provider<AppSettings> debugSettings) {
        return new IxnerexConnectionCheckerFactory(mobileDataLimitServiceProvider,
                wifiManagerProvider,
                networkProviderProvider,
                debugSettings);
    }

    /**
     * Builds a checker from already-resolved dependencies in the constructor's argument order. get
     * goes through it, so both paths construct the checker the same way.
     */
    public static IxnerexConnectionChecker provideInstance(MobileDataLimitService mobileDataLimitService,
                                                           WifiManager wifiManager,
                                                           NetworkProvider networkProvider,
                                                           AppSettings debugSettings) {
        return new IxnerexConnectionChecker(mobileDataLimitService,
                wifiManager,
                networkProvider, debugSettings);
    }

    public IxnerexConnectionCheckerFactory(Provider<MobileDataLimitService> mobileDataLimitServiceProvider,
                                           Provider<WifiManager> wifiManagerProvider,
                                           Provider<NetworkProvider> networkProviderProvider,
                                           Provider<AppSettings> debugSettings) {
        this.repositoryProvider = mobileDataLimitServiceProvider;
        this.wifiManagerProvider = wifiManagerProvider;
        this.networkProviderProvider = networkProviderProvider;
        this.debugSettingsProvider = debugSettings;
    }

    @Override
    public IxnerexConnectionChecker get() {
        // Each provider's get is called on every call here, so whether dependencies are shared
        // between checkers depends on how those providers are bound.
        return provideInstance(repositoryProvider.get(),
                wifiManagerProvider.get(),
                networkProviderProvider.get(),
                debugSettingsProvider.get());
    }
}
