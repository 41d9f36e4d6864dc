package eu.ixnerex.log;

import j.f0.d.k_2;

import java.util.concurrent.LinkedBlockingQueue;

public final class LogBus {
    /**
     * Unbounded queue, so put never blocks for capacity; entries pile up if nobody calls take.
     */
    private final LinkedBlockingQueue<LogEntry> queue = new LinkedBlockingQueue<>();

    public final void enqueue(LogEntry log) {
        k_2.b(log, "log");

        try {
            queue.put(log);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Blocks until an entry is available; meant for a consumer thread draining the bus.
     */
    public final LogEntry take() throws InterruptedException {
        Object entry = queue.take();
        k_2.a(entry, "queue.take()");
        return (LogEntry) entry;
    }
}
