/*
 * Error callback for the token registration started in InstanceIDListenerService.onNewToken. It
 * writes a fixed debug message and ignores the Throwable itself.
 */
package eu.ixnerex.brasterandroid.push_notifications;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

final class ForcedRegistrationErrorHandler<T> implements Consumer<Throwable> {
    public static final ForcedRegistrationErrorHandler instance = new ForcedRegistrationErrorHandler<>();

    ForcedRegistrationErrorHandler() {
    }

    @Override
    public final void accept(Throwable th) {
        Timber.d("Unable to force registration of Push Notification");
    }
}
