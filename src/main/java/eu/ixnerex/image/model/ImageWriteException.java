package eu.ixnerex.image.model;

import j.f0.d.k_2;

import java.io.IOException;

/**
 * Wraps the cause of a failed image write; the cause must not be null.
 */
public final class ImageWriteException extends IOException {
    public ImageWriteException(Throwable throwable) {
        super(throwable);
        checkThrowable(throwable);
    }

    private static Throwable checkThrowable(Throwable throwable) {
        k_2.b(throwable, "throwable");
        return throwable;
    }
}
