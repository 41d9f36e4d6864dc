/*
 * The factory itself is a singleton, but each get() or newSessionSignal() call builds a separate
 * signal, so subscribers to one never see another's events.
 */
package eu.ixnerex.brasterandroid.session;

import dagger.internal.Factory;

/**
 * Dagger factory that creates a new {@link SessionSignal} on each request.
 */
public final class SessionSignalProvider implements Factory<SessionSignal> {

    @Override public SessionSignal get() {
        return newSessionSignal();
    }

    public static SessionSignalProvider getInstance() {
        return SessionSignalProvider.InstanceHolder.INSTANCE;
    }

    public static SessionSignal newSessionSignal() {
        return new SessionSignal();
    }

    /**
     * The JVM initializes this holder once, thread-safely, on the first call to getInstance.
     */
    private static final class InstanceHolder {
        private static final SessionSignalProvider INSTANCE = new SessionSignalProvider();
    }
}
