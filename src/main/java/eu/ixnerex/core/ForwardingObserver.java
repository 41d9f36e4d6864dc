/*
 * Abstract RxJava observer of R values that passes subscription, error and completion straight to
 * a child observer of T. Subclasses must supply onNext, turning each R into what the child
 * receives.
 */
package eu.ixnerex.core;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public abstract class ForwardingObserver<R, T> implements Observer<R> {
    private final Observer<? super T> child;

    public void onComplete() {
        this.child.onComplete();
    }


    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        this.child.onError(e);
    }


    public void onSubscribe(Disposable d) {
        Intrinsics.checkParameterIsNotNull(d, "d");
        this.child.onSubscribe(d);
    }

    public ForwardingObserver(Observer<? super T> child) {
        Intrinsics.checkParameterIsNotNull(child, "child");
        this.child = child;
    }
}
