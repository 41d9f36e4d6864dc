/*
 * Writes a fixed warning to Timber. ProfileSynchronizer registers the single INSTANCE with
 * doOnError, so it only observes a failure before onErrorReturn replaces it.
 */
package eu.ixnerex.brasterandroid.profile;

import io.reactivex.functions.Consumer;

final class LogSyncFailure<T> implements Consumer<Throwable> {
    public static final LogSyncFailure INSTANCE;

    static {
        LogSyncFailure<Throwable> instance = new LogSyncFailure<Throwable>();
        INSTANCE = instance;
    }

    @Override
    public final void accept(Throwable it) {
        timber.log.Timber.w("Failed to update profile information.");
    }
}
