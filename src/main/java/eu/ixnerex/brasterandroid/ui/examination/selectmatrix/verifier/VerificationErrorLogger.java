/*
 * Logs every error that reaches it at info level through Timber, including the RetryException
 * signals, before retryWhen decides whether to restart; one shared INSTANCE is kept.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.verifier;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

final class VerificationErrorLogger<T> implements Consumer<Throwable> {
    public static final VerificationErrorLogger INSTANCE;

    @Override
    public final void accept(Throwable e) {
        Timber.i(e, "Error during matrix verification");
    }

    static {
        VerificationErrorLogger instance = new VerificationErrorLogger();
        INSTANCE = instance;
    }
}
