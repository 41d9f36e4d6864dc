/*
 * Debug-logs a fixed message when retryRestore fails, without logging the throwable itself. The
 * presenter shares one INSTANCE, and the Object overload casts its argument and returns Unit.
 */
package eu.ixnerex.brasterandroid.ui.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class RestoreAfterSyncErrorLogger extends Lambda implements Function1 {
    public static final RestoreAfterSyncErrorLogger INSTANCE = new RestoreAfterSyncErrorLogger();

    @Override
    public Object invoke(Object t) {
        invoke((Throwable) t);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        timber.log.Timber.d("Failed to restore after sync");
    }

    RestoreAfterSyncErrorLogger() {
        super(1);
    }
}
