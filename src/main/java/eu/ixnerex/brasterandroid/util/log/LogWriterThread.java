/*
 * Background loop that opens the saver's files, then moves entries from the bus into the saver
 * until the thread is interrupted or a call throws. Any exception runs the error handler, which is
 * a no-op until one is set. The files are closed on every exit path.
 */
package eu.ixnerex.brasterandroid.util.log;

import eu.ixnerex.log.LogBus;
import eu.ixnerex.log.LogEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

/**
 * Thread that takes log entries from the log bus and hands them to the log saver.
 */
public final class LogWriterThread extends Thread {
    private final LogBus logBus;
    private final LogSaver logSaver;
    private Function0<Unit> errorHandler;

    public LogWriterThread(final LogBus logBus, final LogSaver logSaver) {
        this.logBus = logBus;
        this.logSaver = logSaver;

        errorHandler = NoOpErrorHandler.INSTANCE;
    }

    /**
     * Call this before start; the thread reads the field only after start, which makes the new
     * value visible to it.
     */
    public final void setErrorHandler(Function0<Unit> errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void run() {
        try {
            logSaver.openLogFiles();

            while (!isInterrupted()) {
                final LogEntry log = this.logBus.take();
                logSaver.writeLog(log);
            }
        } catch (final Exception exception) {
            Timber.e("Logger thread has been interrupted.");
            errorHandler.invoke();
            Thread.currentThread().interrupt(); // Re-interrupt
        } finally {
            logSaver.closeLogFiles();
        }
    }
}
