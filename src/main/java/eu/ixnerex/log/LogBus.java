/*
 * Unbounded FIFO queue between log producers that call enqueue and a consumer that blocks in take
 * until an entry arrives.
 */
package eu.ixnerex.log;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.LinkedBlockingQueue;

public final class LogBus {
    private final LinkedBlockingQueue<LogEntry> queue = new LinkedBlockingQueue<>();

    public final void enqueue(LogEntry log) {
        Intrinsics.checkParameterIsNotNull(log, "log");

        try {
            queue.put(log);
        } catch (InterruptedException e) {
            // On interrupt the entry is dropped and the interrupt flag is restored for the caller.
            Thread.currentThread().interrupt();
        }
    }

    public final LogEntry take() throws InterruptedException {
        Object entry = queue.take();
        Intrinsics.checkExpressionValueIsNotNull(entry, "queue.take()");
        return (LogEntry) entry;
    }
}
