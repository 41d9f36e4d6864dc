/*
 * Unchecked exception whose message names the failing Status. The wrapper also throws it for
 * examination and frame failures, not only initialization.
 */
package eu.ixnerex.brasterandroid.cv;

import eu.ixnerex.Status;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryInitException extends RuntimeException {
    public LibraryInitException(Status status) {
        super("Failed to initialize library: " + status);
        Intrinsics.checkParameterIsNotNull(status, "status");
    }
}
