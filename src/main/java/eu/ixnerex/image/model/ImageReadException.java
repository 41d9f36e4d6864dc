/*
 * Checked IOException that wraps the cause of a failed image read; the constructor rejects a null
 * cause after passing it to super.
 */
package eu.ixnerex.image.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class ImageReadException extends IOException {
    public ImageReadException(Throwable throwable) {
        super(throwable);
        checkThrowable(throwable);
    }

    private static Throwable checkThrowable(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        return throwable;
    }
}
