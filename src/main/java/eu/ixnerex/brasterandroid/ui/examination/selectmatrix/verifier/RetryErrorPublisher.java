/*
 * Decides, for one error, whether verification is retried: a RetryException emits true and then
 * completes, which makes retryWhen resubscribe. Any other error is passed on and ends the
 * verification.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.verifier;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

final class RetryErrorPublisher<T> implements Publisher<Boolean> {
    final Throwable throwable;

    @Override
    public final void subscribe(Subscriber<? super Boolean> subscriber) {
        if (this.throwable instanceof RetryException) {
            subscriber.onNext(true);
            subscriber.onComplete();
        } else {
            subscriber.onError(this.throwable);
        }

    }

    RetryErrorPublisher(Throwable throwable) {
        this.throwable = throwable;
    }
}
