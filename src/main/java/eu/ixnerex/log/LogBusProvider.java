/*
 * Dagger factory whose get returns a new LogBus on every call; getInstance returns one shared
 * factory, created on first use through the Holder class.
 */
package eu.ixnerex.log;

public final class LogBusProvider implements dagger.internal.Factory<LogBus> {
    private static final class Holder {
        private static final LogBusProvider INSTANCE = new LogBusProvider();
    }

    public static LogBus createLogBus() {
        return new LogBus();
    }

    @Override
    public LogBus get() {
        return createLogBus();
    }

    public static LogBusProvider getInstance() {
        return LogBusProvider.Holder.INSTANCE;
    }
}
