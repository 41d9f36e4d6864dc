/*
 * Logs a failure to fetch or store the device list at debug level, passing the throwable so Timber
 * includes its stack trace.
 */
package eu.ixnerex.brasterandroid.credentials;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

final class DeviceSyncErrorLogger implements Consumer<Throwable> {
    public static final DeviceSyncErrorLogger instance = new DeviceSyncErrorLogger();

    DeviceSyncErrorLogger() {
    }

    @Override
    public final void accept(Throwable th) {
        Timber.d(th, "Failed to get devices", new Object[0]);
    }
}
