/*
 * Logs a debug line each time the device list has been fetched and stored; the emitted flag is
 * ignored.
 */
package eu.ixnerex.brasterandroid.credentials;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

final class DeviceSyncLogger implements Consumer<Boolean> {
    public static final DeviceSyncLogger instance = new DeviceSyncLogger();

    DeviceSyncLogger() {
    }

    @Override
    public final void accept(Boolean bool) {
        Timber.d("Synchronized devices.", new Object[0]);
    }
}
