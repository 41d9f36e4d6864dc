/*
 * Error callback for the token synchronization retried from resetRetryCount; it logs the throwable
 * at verbose level with the same message as SyncErrorLogger and returns Unit.
 */
package eu.ixnerex.brasterandroid.ui.examination.flow;

import timber.log.Timber;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TokenSyncErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final TokenSyncErrorLogger INSTANCE = new TokenSyncErrorLogger();

    @Override
    public Unit invoke(Throwable th) {
        Timber.v(th, "Unable to synchronize device tokens");
        return Unit.INSTANCE;
    }

    TokenSyncErrorLogger() {
        super(1);
    }
}
