/*
 * Dagger factory for LogTree. get pulls the bus, the minimum priority and the tag from its three
 * providers and builds a new tree on each call. create wraps the providers, and newInstance builds
 * a tree from plain values.
 */
package eu.ixnerex.log;

public final class LogTreeProvider implements dagger.internal.Factory<LogTree> {
    private final javax.inject.Provider<LogBus> logBusProvider;
    private final javax.inject.Provider<Integer> minPriorityProvider;
    private final javax.inject.Provider<String> tagProvider;

    public LogTreeProvider(javax.inject.Provider<LogBus> logBusProvider, javax.inject.Provider<Integer> minPriorityProvider, javax.inject.Provider<String> tagProvider) {
        this.logBusProvider = logBusProvider;
        this.minPriorityProvider = minPriorityProvider;
        this.tagProvider = tagProvider;
    }

    public static LogTreeProvider create(javax.inject.Provider<LogBus> logBusProvider, javax.inject.Provider<Integer> minPriorityProvider, javax.inject.Provider<String> tagProvider) {
        return new LogTreeProvider(logBusProvider, minPriorityProvider, tagProvider);
    }

    public static LogTree newInstance(LogBus logBus, int minPriority, String tag) {
        return new LogTree(logBus, minPriority, tag);
    }

    @Override
    public LogTree get() {
        // Unboxes the priority, so a null Integer from its provider throws NullPointerException.
        return newInstance(this.logBusProvider.get(), ((Number) this.minPriorityProvider.get()).intValue(), this.tagProvider.get());
    }
}
