/*
 * Broadcasts values through a subject while remembering the latest one, so new subscribers receive
 * it first. publish stores the value and then emits it. When completion reaches a subscriber
 * through the doOnComplete hook, the stored value is cleared. fail forwards an error but keeps the
 * stored value.
 */
package eu.ixnerex.brasterandroid.r.rx;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LastValueHolder<T> {
    private final PublishSubject<T> subject = PublishSubject.create();
    private final Observable<T> observable = this.subject.doOnComplete(new Action() {
        @Override
        public final void run() {
            // Runs once for each subscriber that receives completion; with no subscribers, the
            // stored value is not cleared.
            LastValueHolder.this.reset2();
        }
    });
    private T lastValue;

    // New subscribers first receive the last published value, if there is one.
    public final Observable<T> observe() {
        // sendLast2 runs when observe() is called, not when the result is subscribed to, so the
        // replayed value is the one held at that moment.
        Observable<T> startWith = this.observable.startWith(this.sendLast2());

        return startWith;
    }

    public final void complete() {
        this.subject.onComplete();
    }

    private final synchronized List<T> sendLast2() {
        timber.log.Timber.v("Sending last state: " + this.lastValue);

        // A null value means nothing was published or it was cleared, so startWith adds nothing.
        return this.lastValue != null
                ? CollectionsKt.listOf(this.lastValue)
                : CollectionsKt.<T>emptyList();
    }

    public final synchronized void reset2() {
        this.lastValue = null;
    }

    public final void publish(T t) {
        this.lastValue = t;
        this.subject.onNext(t);
    }

    public final void fail(Throwable th) {
        this.subject.onError(th);
    }
}
