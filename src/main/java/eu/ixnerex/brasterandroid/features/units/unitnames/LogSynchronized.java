/*
 * Writes a debug log each time synchronization emits, whatever the emitted boolean is.
 */
package eu.ixnerex.brasterandroid.features.units.unitnames;

import io.reactivex.functions.Consumer;

final class LogSynchronized<T> implements Consumer<Boolean> {
    public static final LogSynchronized INSTANCE = new LogSynchronized();

    @Override
    public final void accept(Boolean it) {
        timber.log.Timber.d("Synchronized units.");
    }
}
