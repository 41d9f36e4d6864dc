/*
 * Wraps a file stream to write text as UTF-8 and keep a running byte total, which can start from a
 * value given at construction. write flushes after every string, and IO failures leave write and
 * close as unchecked throws.
 */
package eu.ixnerex.brasterandroid.util.log;

import kotlin.text.Charsets;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes strings into a FileOutputStream and counts the bytes written.
 *
 * Instances of this class are neither thread-safe nor immutable.
 */
public final class LogFileWriter {
    private final FileOutputStream stream;
    private long bytesWritten;

    public LogFileWriter(final FileOutputStream wrapped, final long bytesWritten) {
        this.stream = wrapped;
        this.bytesWritten = bytesWritten;
    }

    public final void write(final String str) {
        try {
            final byte[] bytes = str.getBytes(Charsets.UTF_8);
            stream.write(bytes);
            this.flush();

            // Counted only after both write and flush succeed, so a failed call leaves the total
            // unchanged; for example "héllo" adds 6, since é takes two UTF-8 bytes.
            bytesWritten += bytes.length;
        } catch (final Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that this path
            // ends here.
            throw sneakyThrow(throwable);
        }
    }

    public final void flush() throws IOException {
        stream.flush();
    }

    public final long getBytesWritten() {
        return bytesWritten;
    }

    public final FileOutputStream getStream() {
        return stream;
    }

    public final void close() {
        try {
            stream.close();
        } catch (final Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the given throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
