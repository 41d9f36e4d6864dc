/*
 * Lazy result source for the Bluetooth prompt, built around the reference that the prompt's button
 * callbacks read. Subscribing points the reference at a callback that forwards to the new
 * observer. Disposing points it at a no-op, which detaches that observer from any later clicks.
 */
package eu.ixnerex.brasterandroid.examination;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

final class BluetoothResultObservable<T> implements ObservableSource<T> {
    final Ref.ObjectRef resultRef;

    @Override
    public final void subscribe(Observer observer) {
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        // Each subscription overwrites the reference, so only the most recent observer receives
        // button results.
        this.resultRef.element = new BluetoothResultObserverCallback(observer);
        observer.onSubscribe(Disposables.fromAction(new Action() {
            @Override
            public final void run() {
                // Runs when the observer disposes its subscription.
                resultRef.element = BluetoothDisposedCallback.INSTANCE;
            }
        }));
    }

    BluetoothResultObservable(Ref.ObjectRef resultRef) {
        this.resultRef = resultRef;
    }
}
