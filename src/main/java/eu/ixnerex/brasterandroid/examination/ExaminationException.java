/*
 * Throwable with a message and an optional cause; the message-only constructor passes a null cause
 * and then rejects a null message.
 */
package eu.ixnerex.brasterandroid.examination;

import kotlin.jvm.internal.Intrinsics;

public final class ExaminationException extends Throwable {
    public ExaminationException(String message) {
        this((Throwable) null, message);
        Intrinsics.checkParameterIsNotNull(message, "message");
    }

    public ExaminationException(Throwable cause, String message) {
        super(message, cause);
    }
}
