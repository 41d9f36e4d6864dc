/*
 * Logs a warning with the throwable when the resetController call started in
 * subscribeToDeviceStates fails; the presenter shares one INSTANCE.
 */
package eu.ixnerex.brasterandroid.ui.base;

import io.reactivex.functions.Consumer;

final class RestoreConnectionErrorLogger<T> implements Consumer<Throwable> {
    public static final RestoreConnectionErrorLogger INSTANCE = new RestoreConnectionErrorLogger();

    @Override
    public final void accept(Throwable error) {
        timber.log.Timber.w(error, "Failed to handle restore device connection");
    }
}
