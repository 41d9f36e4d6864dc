/*
 * Logs a warning with the throwable when the device abort started by the presenter's abort method
 * fails. That call passes the shared INSTANCE as its error callback.
 */
package eu.ixnerex.brasterandroid.ui.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AbortErrorLogger extends Lambda implements Function1 {
    public static final AbortErrorLogger INSTANCE = new AbortErrorLogger();

    @Override
    public Object invoke(Object t) {
        invoke((Throwable) t);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        timber.log.Timber.w(it, "Failed to abort.");
    }

    AbortErrorLogger() {
        // The value passed to Lambda is the arity: this callback takes one argument.
        super(1);
    }
}
