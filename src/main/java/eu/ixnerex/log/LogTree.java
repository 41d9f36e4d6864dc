package eu.ixnerex.log;

import j.f0.d.k_2;

public final class LogTree extends n.a.a.b {
    private final LogBus logBus;
    private final int minPriority;
    private final String tag;

    public LogTree(LogBus logBus, int minPriority, String tag) {
        super();
        k_2.b(logBus, "logBus");
        this.logBus = logBus;
        this.minPriority = minPriority;
        this.tag = tag;
    }

    @Override
    protected void a(int priority, String tag, String message, Throwable t) {
        k_2.b(message, "message");
        if (priority >= minPriority) {
            logBus.enqueue(new LogEntry(priority, tag, message, t, this.tag));
        }

    }
}
