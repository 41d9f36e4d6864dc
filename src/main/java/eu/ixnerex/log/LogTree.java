/*
 * Timber tree that keeps records at or above minPriority and puts each one on the shared LogBus as
 * a LogEntry.
 */
package eu.ixnerex.log;

import kotlin.jvm.internal.Intrinsics;

public final class LogTree extends timber.log.Timber.Tree {
    private final LogBus logBus;
    private final int minPriority;
    private final String tag;

    public LogTree(LogBus logBus, int minPriority, String tag) {
        super();
        Intrinsics.checkParameterIsNotNull(logBus, "logBus");
        this.logBus = logBus;
        this.minPriority = minPriority;
        this.tag = tag;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        // For example, a minPriority of Log.INFO (4) drops DEBUG (3) and keeps WARN (5). The
        // tree's own tag goes in the logDateFormat slot, so LogEntry uses it as the date pattern.
        if (priority >= minPriority) {
            logBus.enqueue(new LogEntry(priority, tag, message, t, this.tag));
        }

    }
}
