/*
 * Forwards one resume-or-delete result to an RxJava observer as a single onNext followed
 * immediately by onComplete.
 */
package eu.ixnerex.brasterandroid.examination;

import io.reactivex.Observer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UnfinishedResultObserverCallback extends Lambda implements Function1 {
    final Observer getObserver;

    @Override
    public Object invoke(Object p1) {
        this.onResult((Boolean)p1);
        return Unit.INSTANCE;
    }

    /**
     * The observer is captured when subscribing, so the value goes to that subscriber even if a
     * later subscription re-points the shared reference.
     */
    public final void onResult(boolean hasResult) {
        this.getObserver.onNext(hasResult);
        this.getObserver.onComplete();
    }

    UnfinishedResultObserverCallback(Observer observer) {
        super(1);
        this.getObserver = observer;
    }
}
