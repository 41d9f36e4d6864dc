/*
 * Maps any input message to an empty Observable; used in flatMap, it drops every item and lets
 * only completion or errors through.
 */
package eu.ixnerex.device.state;

import eu.ixnerex.camera.spec.InputMessage;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class FlushDiscarder<T, R> implements Function {
    public static final FlushDiscarder INSTANCE = new FlushDiscarder<>();

    @Override
    public Object apply(Object item) {
        return discard((InputMessage) item);
    }

    public final Observable<Void> discard(InputMessage message) {
        return Observable.empty();
    }
}
