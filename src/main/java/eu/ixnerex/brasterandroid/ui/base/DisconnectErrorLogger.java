/*
 * Logs a warning with the throwable when a device disconnect fails; disconnect passes the shared
 * INSTANCE as its error callback. The Object overload casts its argument and returns Unit.
 */
package eu.ixnerex.brasterandroid.ui.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DisconnectErrorLogger extends Lambda implements Function1 {
    public static final DisconnectErrorLogger INSTANCE = new DisconnectErrorLogger();

    @Override
    public Object invoke(Object t) {
        invoke((Throwable) t);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        timber.log.Timber.w(it, "Failed to disconnect.");
    }

    DisconnectErrorLogger() {
        super(1);
    }
}
