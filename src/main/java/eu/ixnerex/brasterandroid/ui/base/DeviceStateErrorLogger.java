/*
 * Verbose-logs a failure of the device state stream; the presenter passes the shared INSTANCE as
 * that subscription's error consumer.
 */
package eu.ixnerex.brasterandroid.ui.base;

import io.reactivex.functions.Consumer;

final class DeviceStateErrorLogger<T> implements Consumer<Throwable> {
    public static final DeviceStateErrorLogger INSTANCE = new DeviceStateErrorLogger();

    @Override
    public final void accept(Throwable error) {
        timber.log.Timber.v(error, "Failed to received device state");
    }
}
