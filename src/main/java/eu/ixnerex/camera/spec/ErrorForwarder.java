/*
 * Fails the given PublishSubject with every error it receives. setupSocket uses it to pass frame
 * decoding errors into the connection's input subject.
 */
package eu.ixnerex.camera.spec;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

final class ErrorForwarder<T> implements Consumer<Throwable> {
    final PublishSubject subject;

    @Override
    public final void accept(Throwable it) {
        this.subject.onError(it);
    }

    ErrorForwarder(PublishSubject subject) {
        this.subject = subject;
    }
}
