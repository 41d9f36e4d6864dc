/*
 * Writes a fixed debug line to Timber for each true that ProfileSynchronizer emits after saving a
 * profile, via doOnNext.
 */
package eu.ixnerex.brasterandroid.profile;

import io.reactivex.functions.Consumer;

final class LogSyncSuccess<T> implements Consumer<Boolean> {
    public static final LogSyncSuccess INSTANCE;

    static {
        LogSyncSuccess<Boolean> instance = new LogSyncSuccess<Boolean>();
        INSTANCE = instance;
    }

    @Override
    public final void accept(Boolean it) {
        timber.log.Timber.d("Synchronized profile.");
    }
}
