/*
 * Lazy result source for the unfinished-examination prompt. Subscribing points the shared
 * reference at a forwarder to the new observer. Disposing points it at a no-op, which detaches
 * that observer from later resume or delete clicks.
 */
package eu.ixnerex.brasterandroid.examination;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

final class UnfinishedResultObservable<T> implements ObservableSource<T> {
    final Ref.ObjectRef resultRef;

    @Override
    public final void subscribe(Observer observer) {
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        // Each subscription overwrites the reference, so only the most recent observer receives
        // button results.
        this.resultRef.element = new UnfinishedResultObserverCallback(observer);
        observer.onSubscribe(Disposables.fromAction(new Action() {
            @Override
            public final void run() {
                // Runs when the observer disposes its subscription.
                resultRef.element = UnfinishedNoOpCallback.INSTANCE;
            }
        }));
    }

    UnfinishedResultObservable(Ref.ObjectRef resultRef) {
        this.resultRef = resultRef;
    }
}
