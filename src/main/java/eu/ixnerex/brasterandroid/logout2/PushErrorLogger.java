/*
 * Logs, at verbose level with the throwable attached, a failed push unregistration that the
 * controller then converts into normal completion.
 */
package eu.ixnerex.brasterandroid.logout2;

import io.reactivex.functions.Consumer;

final class PushErrorLogger<T> implements Consumer<Throwable> {
    public static final PushErrorLogger INSTANCE = new PushErrorLogger();

    PushErrorLogger() {
    }

    @Override
    public final void accept(Throwable it) {
        timber.log.Timber.v(it, "Failed to unregister push.");
    }
}
