/*
 * Logs a warning when unit synchronization fails; the error's details are not logged, and the
 * error is not rethrown.
 */
package eu.ixnerex.brasterandroid.features.units.unitnames;

import io.reactivex.functions.Consumer;

final class LogSyncFailure<T> implements Consumer<Throwable> {
    public static final LogSyncFailure INSTANCE = new LogSyncFailure();

    @Override
    public final void accept(Throwable it) {
        timber.log.Timber.w("Failed to update units information.");
    }
}
