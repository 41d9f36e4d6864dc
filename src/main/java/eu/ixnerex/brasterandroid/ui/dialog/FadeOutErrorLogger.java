/*
 * Logs a verbose line when the fade-out stream fails, without the throwable; doOnError still
 * passes the error on to the subscriber.
 */
package eu.ixnerex.brasterandroid.ui.dialog;

import io.reactivex.functions.Consumer;

final class FadeOutErrorLogger<T> implements Consumer<Throwable> {
    public static final FadeOutErrorLogger instance = new FadeOutErrorLogger();

    @Override
    public final void accept(Throwable error) {
        timber.log.Timber.v("An error occurred during fading dialog out.");
    }
}
