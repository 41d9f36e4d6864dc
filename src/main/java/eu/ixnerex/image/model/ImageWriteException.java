/*
 * Checked IOException that wraps the cause of a failed image write; ImageFileWriter throws it
 * unchecked through sneakyThrow, and a null cause is rejected after super runs.
 */
package eu.ixnerex.image.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class ImageWriteException extends IOException {
    public ImageWriteException(Throwable throwable) {
        super(throwable);
        checkThrowable(throwable);
    }

    private static Throwable checkThrowable(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        return throwable;
    }
}
