package eu.ixnerex.log;

/**
 * Factory wiring the three injected providers into a LogTree; each get builds a fresh tree from
 * the current provider values.
 */
public final class LogTreeProvider implements f.c.b<LogTree> {
    private final i.a.a<LogBus> logBusProvider;
    private final i.a.a<Integer> minPriorityProvider;
    private final i.a.a<String> tagProvider;

    public LogTreeProvider(i.a.a<LogBus> logBusProvider, i.a.a<Integer> minPriorityProvider, i.a.a<String> tagProvider) {
        this.logBusProvider = logBusProvider;
        this.minPriorityProvider = minPriorityProvider;
        this.tagProvider = tagProvider;
    }

    public static LogTreeProvider create(i.a.a<LogBus> logBusProvider, i.a.a<Integer> minPriorityProvider, i.a.a<String> tagProvider) {
        return new LogTreeProvider(logBusProvider, minPriorityProvider, tagProvider);
    }

    public static LogTree newInstance(LogBus logBus, int minPriority, String tag) {
        return new LogTree(logBus, minPriority, tag);
    }

    @Override
    public LogTree get() {
        // The minimum priority is unboxed here, so a null from its provider would throw.
        return newInstance(this.logBusProvider.get(), ((Number) this.minPriorityProvider.get()).intValue(), this.tagProvider.get());
    }
}
