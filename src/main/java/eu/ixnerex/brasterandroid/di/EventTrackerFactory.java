/*
 * Supplies a ConnectionChecker that is the NetworkBinder instance itself. The static
 * provideConnectionChecker calls AppModule.provideConnectionChecker with the binder, then
 * null-checks the binder and returns it cast to ConnectionChecker.
 */
package eu.ixnerex.brasterandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import eu.ixnerex.brasterandroid.wifi.binding.NetworkBinder;
import eu.ixnerex.wifi.ConnectionChecker;
import javax.inject.Provider;

public final class EventTrackerFactory implements Factory<ConnectionChecker> {
    private final AppModule module;
    private final Provider<NetworkBinder> eventSinkProvider;

    public EventTrackerFactory(AppModule module, Provider<NetworkBinder> eventSinkProvider) {
        this.module = module;
        this.eventSinkProvider = eventSinkProvider;
    }

    public static EventTrackerFactory create(AppModule module, Provider<NetworkBinder> eventSinkProvider) {
        return new EventTrackerFactory(module, eventSinkProvider);
    }

    public static ConnectionChecker provideConnectionChecker(AppModule module, NetworkBinder networkBinder) {
        // Only side effects of this call can matter, because its return value is discarded.
        module.provideConnectionChecker(networkBinder);
        Preconditions.checkNotNull(networkBinder, "Cannot return null from a non-@Nullable @Provides method");
        // The cast requires the provided NetworkBinder object to also be a ConnectionChecker;
        // otherwise a ClassCastException is thrown.
        return (ConnectionChecker)networkBinder;
    }

    @Override
    public ConnectionChecker get() {
        return provideConnectionChecker(this.module, (NetworkBinder)this.eventSinkProvider.get());
    }
}
