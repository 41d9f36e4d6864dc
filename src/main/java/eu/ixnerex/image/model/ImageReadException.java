package eu.ixnerex.image.model;

import j.f0.d.k_2;

import java.io.IOException;

/**
 * Wraps the cause of a failed image read; the cause must not be null.
 */
public final class ImageReadException extends IOException {
    public ImageReadException(Throwable throwable) {
        super(throwable);
        // Runs after super, so a null cause is rejected only once the exception has been built.
        checkThrowable(throwable);
    }

    private static Throwable checkThrowable(Throwable throwable) {
        k_2.b(throwable, "throwable");
        return throwable;
    }
}
