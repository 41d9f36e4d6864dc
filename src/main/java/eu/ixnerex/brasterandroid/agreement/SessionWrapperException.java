/*
 * Checked Throwable that wraps another throwable as its cause; a null cause throws once super has
 * run.
 */
package eu.ixnerex.brasterandroid.agreement;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SessionWrapperException extends Throwable {
    public SessionWrapperException(@NotNull Throwable throwable) {
        super(throwable);
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
    }
}
