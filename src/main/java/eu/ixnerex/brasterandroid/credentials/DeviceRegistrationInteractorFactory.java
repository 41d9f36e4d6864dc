/*
 * Supplies DeviceRegistrationInteractor instances for Dagger's dependency injection. It holds one
 * Provider for each interactor dependency, and each get call asks every provider for a value and
 * builds the interactor through newInstance. The static create and newInstance methods let
 * generated code build either the factory from providers or the interactor directly from resolved
 * dependencies.
 */
package eu.ixnerex.brasterandroid.credentials;

import dagger.internal.Factory;

import eu.ixnerex.brasterandroid.model.MobileApi;
import eu.ixnerex.brasterandroid.network.internet.InternetConnectionChecker;
import eu.ixnerex.brasterandroid.devicetoken.store.DeviceTokenRepository;
import eu.ixnerex.brasterandroid.lasttoken.LastTokenGateway;
import eu.ixnerex.brasterandroid.profile.selectedbraster.SelectedIxnerexRepository;

import javax.inject.Provider;

public final class DeviceRegistrationInteractorFactory implements Factory<DeviceRegistrationInteractor> {
    private final Provider<DeviceCredentialsStore> deviceCredentialsRepositoryProvider;
    private final Provider<MobileApi> deviceServiceProvider;
    private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;
    private final Provider<LastTokenGateway> lastDeviceTokenRepositoryProvider;
    private final Provider<InternetConnectionChecker> networkVerifierProvider;
    private final Provider<SelectedIxnerexRepository> selectedDeviceRepositoryProvider;

    /**
     * Provider order is API, credential store, token repository, last-token gateway,
     * selected-device repository, connection checker. This matches the interactor constructor, so
     * positional arguments must stay in this order.
     */
    public DeviceRegistrationInteractorFactory(Provider<MobileApi> provider, Provider<DeviceCredentialsStore> provider2,
                                               Provider<DeviceTokenRepository> provider3, Provider<LastTokenGateway> provider4,
                                               Provider<SelectedIxnerexRepository> provider5, Provider<InternetConnectionChecker> provider6) {
        this.deviceServiceProvider = provider;
        this.deviceCredentialsRepositoryProvider = provider2;
        this.deviceTokenRepositoryProvider = provider3;
        this.lastDeviceTokenRepositoryProvider = provider4;
        this.selectedDeviceRepositoryProvider = provider5;
        this.networkVerifierProvider = provider6;
    }

    /**
     * Static equivalent of the constructor with the same provider order; it does no other work.
     */
    public static DeviceRegistrationInteractorFactory create(Provider<MobileApi> provider, Provider<DeviceCredentialsStore> provider2,
                                                             Provider<DeviceTokenRepository> provider3, Provider<LastTokenGateway> provider4,
                                                             Provider<SelectedIxnerexRepository> provider5, Provider<InternetConnectionChecker> provider6) {
        return new DeviceRegistrationInteractorFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Builds an interactor straight from already resolved dependencies, bypassing providers;
     * arguments are passed through in the same order.
     */
    public static DeviceRegistrationInteractor newInstance(MobileApi mobileApi, DeviceCredentialsStore deviceCredentialsStore,
                                                           DeviceTokenRepository deviceTokenRepository, LastTokenGateway lastTokenGateway,
                                                           SelectedIxnerexRepository selectedDeviceRepository, InternetConnectionChecker internetConnectionChecker) {
        return new DeviceRegistrationInteractor(mobileApi, deviceCredentialsStore, deviceTokenRepository, lastTokenGateway, selectedDeviceRepository, internetConnectionChecker);
    }

    @Override
    public DeviceRegistrationInteractor get() {
        // Every call constructs a new interactor, asking the six providers in constructor order;
        // whether the dependencies are shared depends on what the providers return.
        return newInstance(this.deviceServiceProvider.get(), this.deviceCredentialsRepositoryProvider.get(), this.deviceTokenRepositoryProvider.get(), this.lastDeviceTokenRepositoryProvider.get(), this.selectedDeviceRepositoryProvider.get(), this.networkVerifierProvider.get());
    }
}
