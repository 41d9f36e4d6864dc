/*
 * Appends formatted log entries to one file in the app's files directory, counting bytes from the
 * file's length at the time it is opened. A caller opens the sink, writes until write returns
 * false, then resets it. Resetting empties the file and makes its order the newest. describe reads
 * the whole file back as UTF-8, and close releases the writer.
 */
package eu.ixnerex.brasterandroid.util.log;

import android.content.Context;

import eu.ixnerex.log.LogEntry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * One of the log files LogSaver writes by turns: it takes entries until it holds MAX_BYTES, then
 * LogSaver starts over in the oldest file. The order tells which file was started last.
 */
public final class LogFileSink {
    /**
     * 512 KiB, which is 524288 bytes. The check comes before the write, so the last entry may pass
     * the limit: at 524000 bytes a 1000-byte entry is still written, reaching 525000.
     */
    static final long MAX_BYTES = 512 * 1024;

    private final File file;
    private long order;
    private LogFileWriter writer;

    public LogFileSink(final Context context, final LogFile logFile, final long order) {
        this.file = new File(context.getFilesDir(), logFile.getFileName());
        this.order = order;
    }

    public final long getOrder() {
        return order;
    }

    /**
     * Must be called before write or reset, which both use the writer it creates.
     */
    public final void open() {
        try {
            // A file kept from an earlier run sorts by when it was last written.
            if (file.exists()) {
                order = file.lastModified();
            }
            // Appending, and starting the count at the current length, keeps the byte count right
            // across runs.
            writer = new LogFileWriter(new FileOutputStream(file, true), file.length());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot open " + file, e);
        }
    }

    /** Appends the entry; false when the file is full and takes no more. */
    public final boolean write(final LogEntry log) {
        if (writer.getBytesWritten() >= MAX_BYTES) {
            return false;
        }
        writer.write(log.format());
        return true;
    }

    /** Empties the file; it becomes the one started last. */
    public final void reset() {
        try {
            writer.close();
            writer = new LogFileWriter(new FileOutputStream(file, false), 0L);
            order = System.currentTimeMillis();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot reset " + file, e);
        }
    }

    /** The file's text. */
    public final String describe() {
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            // A missing or unreadable file reads as an empty string.
            return "";
        }
    }

    public final void close() {
        if (writer != null) {
            // Setting writer to null makes a second close do nothing.
            writer.close();
            writer = null;
        }
    }
}
