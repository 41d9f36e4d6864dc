/*
 * Throwable used purely as a signal that the whole matrix verification should start over.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.verifier;

import kotlin.jvm.internal.Intrinsics;

final class RetryException extends Throwable {
    public RetryException(String message) {
        super(message);
        Intrinsics.checkParameterIsNotNull(message, "message");
    }
}
