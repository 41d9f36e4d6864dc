/*
 * Verbose-logs a fixed message when retryRestore completes; the presenter passes the shared
 * INSTANCE as the completion callback, and invoke returns Unit.
 */
package eu.ixnerex.brasterandroid.ui.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RestoreAfterSyncLogger extends Lambda<Unit> implements Function0<Unit> {
    public static final RestoreAfterSyncLogger INSTANCE = new RestoreAfterSyncLogger();

    @Override
    public Unit invoke() {
        log();
        return Unit.INSTANCE;
    }

    private final void log() {
        timber.log.Timber.v("Restore after sync");
    }

    RestoreAfterSyncLogger() {
        super(0);
    }
}
