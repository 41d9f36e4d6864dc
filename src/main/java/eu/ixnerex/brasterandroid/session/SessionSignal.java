/*
 * Broadcasts a bare session event through a PublishSubject: signal() emits true, and getSubject()
 * exposes the stream as an Observable.
 */
package eu.ixnerex.brasterandroid.session;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Emits a signal to everyone who subscribes to it.
 */
public class SessionSignal {

    /**
     * A PublishSubject keeps no history, so subscribers see only signals sent after they
     * subscribe; every value is true.
     */
    private final PublishSubject<Boolean> subject;

    public SessionSignal() {
        PublishSubject<Boolean> created = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull((Object) created, "PublishSubject.create<Boolean>()");
        subject = created;
    }

    public void signal() {
        subject.onNext(true);
    }

    public Observable<Boolean> getSubject() {
        return subject;
    }
}
