/*
 * Keeps log entries in two rotating file sinks and builds a text report from them. openLogFiles
 * must run before writeLog, since it opens every sink and picks the current one. writeLog stays on
 * that sink until its write returns false, then resets the sink that sorts first by getOrder and
 * continues there. All four public methods lock on the saver, so writes, reports, opening and
 * closing never interleave.
 */
package eu.ixnerex.brasterandroid.util.log;

import android.content.Context;

import eu.ixnerex.brasterandroid.service.ApplicationMetadata;
import eu.ixnerex.log.LogEntry;

import kotlin.collections.CollectionsKt;

import java.util.Arrays;
import java.util.List;

public final class LogSaver {
    private final ApplicationMetadata metadataGenerator;
    private final List<LogFileSink> logFiles;

    private LogFileSink fileLoggerToUse;

    public LogSaver(final Context context, final ApplicationMetadata applicationMetadataGenerator) {
        metadataGenerator = applicationMetadataGenerator;

        // Fixed-size list of exactly two sinks with orders 0 and 1; describeLogs reads both
        // indexes directly.
        logFiles = Arrays.asList(
                new LogFileSink(context, LogFile.LOG1, 0L),
                new LogFileSink(context, LogFile.LOG2, 1L));
    }

    private LogFileSink lastLogFile() {
        final List<LogFileSink> sortedLogFiles = sortedLogFiles();
        return sortedLogFiles.get(sortedLogFiles.size() - 1);
    }

    private LogFileSink firstLogFile() {
        return sortedLogFiles().get(0);
    }

    /**
     * Sorts again on every call instead of caching, so the result follows the sinks' current
     * getOrder values.
     */
    private List<LogFileSink> sortedLogFiles() {
        return CollectionsKt.sortedWith(logFiles, new LogFileComparator());
    }

    public final void writeLog(final LogEntry log) {
        synchronized (this) {
            // When the current file does not take the entry, start over with the first file.
            if (!fileLoggerToUse.write(log)) {
                final LogFileSink nextLogger = firstLogFile();
                nextLogger.reset();
                nextLogger.write(log);
                fileLoggerToUse = nextLogger;
            }
        }
    }

    public final String describeLogs() {
        synchronized (this) {
            List<LogFileSink> files = sortedLogFiles();
            return files.get(0).describe() +
                    files.get(1).describe() +
                    metadataGenerator.describe();
        }
    }

    public final void openLogFiles() {
        synchronized (this) {
            for (LogFileSink logFile : logFiles) {
                logFile.open();
            }

            // Starts on the sink that sorts last; with the initial orders 0 and 1 that is the LOG2
            // sink.
            fileLoggerToUse = lastLogFile();
        }
    }

    public final void closeLogFiles() {
        synchronized (this) {
            for (LogFileSink logFile : logFiles) {
                logFile.close();
            }
        }
    }
}
