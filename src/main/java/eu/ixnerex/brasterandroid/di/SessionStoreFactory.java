/*
 * Supplies the Clock as the SystemClock2 instance itself. provideSessionStore calls
 * AppModule.createSystemClock with that instance and ignores the return value. It then null-checks
 * the clock and returns it cast to Clock.
 */
package eu.ixnerex.brasterandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import eu.ixnerex.core.Clock;
import eu.ixnerex.core.SystemClock2;
import javax.inject.Provider;

public final class SessionStoreFactory implements Factory<Clock> {
    private final AppModule module;
    private final Provider<SystemClock2> sessionStoreProvider;

    public SessionStoreFactory(AppModule module, Provider<SystemClock2> sessionStoreProvider) {
        this.module = module;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    public static SessionStoreFactory create(AppModule module, Provider<SystemClock2> sessionStoreProvider) {
        return new SessionStoreFactory(module, sessionStoreProvider);
    }

    public static Clock provideSessionStore(AppModule module, SystemClock2 clock) {
        module.createSystemClock(clock);
        Preconditions.checkNotNull(clock, "Cannot return null from a non-@Nullable @Provides method");
        // The cast needs SystemClock2 to be a Clock, and the object returned is the one the
        // provider gave, not anything the module built.
        return (Clock)clock;
    }

    @Override
    public Clock get() {
        return provideSessionStore(this.module, (SystemClock2)this.sessionStoreProvider.get());
    }
}
