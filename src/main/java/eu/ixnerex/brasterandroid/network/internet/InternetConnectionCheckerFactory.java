/*
 * Lets Dagger build InternetConnectionChecker. The constructor stores a provider for the timeout
 * scheduler and one for the connection manager. get asks each for a value and passes them to
 * newInstance. The static create and newInstance let other code build the factory or the checker
 * directly.
 */
package eu.ixnerex.brasterandroid.network.internet;

import eu.ixnerex.brasterandroid.model.connection.ConnectionManager;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class InternetConnectionCheckerFactory implements Factory<InternetConnectionChecker> {
    private final Provider<ConnectionManager> connectionManagerProvider;
    private final Provider<Scheduler> timeoutSchedulerProvider;

    public InternetConnectionCheckerFactory(Provider<Scheduler> timeoutSchedulerProvider, Provider<ConnectionManager> connectionManagerProvider) {
        this.timeoutSchedulerProvider = timeoutSchedulerProvider;
        this.connectionManagerProvider = connectionManagerProvider;
    }

    @Override
    public InternetConnectionChecker get() {
        // Builds a new checker on every call; the checker itself holds only its two dependencies.
        return newInstance(this.timeoutSchedulerProvider.get(), this.connectionManagerProvider.get());
    }

    public static InternetConnectionCheckerFactory create(Provider<Scheduler> timeoutSchedulerProvider, Provider<ConnectionManager> connectionManagerProvider) {
        return new InternetConnectionCheckerFactory(timeoutSchedulerProvider, connectionManagerProvider);
    }

    public static InternetConnectionChecker newInstance(Scheduler timeoutScheduler, ConnectionManager connectionManager) {
        // The constructor null-checks both arguments and throws if either is missing.
        return new InternetConnectionChecker(timeoutScheduler, connectionManager);
    }
}
