/*
 * Verbose-logs a failure of the USB state stream; the presenter passes the shared INSTANCE as that
 * subscription's error consumer.
 */
package eu.ixnerex.brasterandroid.ui.base;

import io.reactivex.functions.Consumer;

final class UsbStateErrorLogger<T> implements Consumer<Throwable> {
    public static final UsbStateErrorLogger INSTANCE = new UsbStateErrorLogger();

    @Override
    public final void accept(Throwable error) {
        timber.log.Timber.v(error, "Failed to received usb state");
    }
}
