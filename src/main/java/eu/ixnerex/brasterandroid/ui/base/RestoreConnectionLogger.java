/*
 * Verbose-logs each item emitted by the resetController call that subscribeToDeviceStates starts.
 */
package eu.ixnerex.brasterandroid.ui.base;

import io.reactivex.functions.Consumer;

final class RestoreConnectionLogger<T> implements Consumer<Void> {
    public static final RestoreConnectionLogger INSTANCE = new RestoreConnectionLogger();

    @Override
    public final void accept(Void r) {
        timber.log.Timber.v("Restoring device connection");
    }
}
