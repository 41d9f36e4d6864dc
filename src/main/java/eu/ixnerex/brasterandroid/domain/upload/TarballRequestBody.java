/*
 * OkHttp request body that sends the decrypted contents of an encrypted examination package file
 * and reports progress while writing. The file is read and decrypted with Conceal's Crypto once,
 * on first use by contentLength or writeTo, and the bytes stay in memory for the body's life.
 * writeTo passes them to forEachChunk with a size of 2048 and pushes the running fraction written
 * into a PublishSubject that getProgress exposes; only observers present during writing see those
 * values.
 */
package eu.ixnerex.brasterandroid.domain.upload;

import com.facebook.crypto.Crypto;
import com.facebook.crypto.Entity;

import eu.ixnerex.brasterandroid.service.ByteArrayExtensionsKt;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class TarballRequestBody extends RequestBody {

    @Override
    public long contentLength() {
        // Forces decryption, so the first call may be slow and may throw the read or decryption
        // error.
        return (long)this.getDecryptedTarball().length;
    }

    @Override
    public MediaType contentType() {
        MediaType type = MediaType.parse("multipart/form-data");
        if (type == null) {
            throw new IllegalArgumentException();
        } else {
            return type;
        }
    }

    @Override
    public void writeTo(final BufferedSink sink) {
        // Running byte count shared with the chunk callback; a LongRef lets the local class update
        // it.
        final Ref.LongRef written = new Ref.LongRef();
        written.element = 0L;
        byte[] decryptedTarball = this.getDecryptedTarball();
        final class ChunkWriter extends Lambda implements Function1 {
            ChunkWriter() {
                super(1);
            }

            @Override
            public Object invoke(Object chunk) {
                this.writeChunk((byte[])chunk);
                return Unit.INSTANCE;
            }

            public final void writeChunk(byte[] dataChunk) {
                try {
                    // The count is raised and progress published before the chunk is written, so a
                    // fraction includes the chunk in flight; for a 5000-byte body whose first
                    // chunk holds 2048 bytes the first value is 2048/5000, about 0.41.
                    written.element += (long)dataChunk.length;
                    TarballRequestBody.this.publishProgress(written.element);
                    sink.write(dataChunk);
                } catch (Throwable thrown) {
                    // An IOException from the sink reaches OkHttp as it is, not wrapped.
                    throw TarballRequestBody.<RuntimeException>rethrow(thrown);
                }
            }
        }
        ByteArrayExtensionsKt.forEachChunk(decryptedTarball, 2048, new ChunkWriter());
    }

    private final void publishProgress(long bytesWritten) {
        this.progressSubject.onNext(this.toPercent(bytesWritten));
    }

    private final float toPercent(long bytesWritten) {
        // contentLength returns the size of the already decrypted bytes, so this does not decrypt
        // again.
        return (float)bytesWritten / (float)this.contentLength();
    }

    public final Observable<Float> getProgress() {
        return this.progressSubject;
    }

    private final byte[] getDecryptedTarball() {
        return (byte[])this.decryptedTarball.getValue();
    }

    private final byte[] readEncryptedTarball() throws IOException {
        return FilesKt.readBytes(this.tarballFile);
    }

    // Passes checked exceptions through Kotlin function callbacks unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public TarballRequestBody(File tarballFile, Crypto crypto) {
        super();
        this.tarballFile = tarballFile;
        this.crypto = crypto;
        PublishSubject<Float> subject = PublishSubject.create();
        this.progressSubject = subject;
        this.decryptedTarball = LazyKt.lazy(new DecryptedTarballInitializer());
    }

    private final File tarballFile;
    private final Crypto crypto;
    private final PublishSubject<Float> progressSubject;
    /**
     * Kotlin Lazy holding the decrypted bytes; the default lazy is synchronized, so concurrent
     * first calls decrypt once.
     */
    private final Lazy decryptedTarball;

    private final class DecryptedTarballInitializer extends Lambda<byte[]> implements Function0<byte[]> {
        DecryptedTarballInitializer() {
            super(0);
        }

        @Override
        public final byte[] invoke() {
            try {
                // Decryption needs the same entity name that was used to encrypt the file; a
                // mismatch or a damaged file fails here.
                return crypto.decrypt(readEncryptedTarball(), Entity.create("examination-package"));
            } catch (Throwable thrown) {
                throw TarballRequestBody.<RuntimeException>rethrow(thrown);
            }
        }
    }
}
