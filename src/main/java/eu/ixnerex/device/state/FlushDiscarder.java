package eu.ixnerex.device.state;

import eu.ixnerex.device.message.Message;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Maps each confirmation message to an empty stream, so the flush emits no items and only
 * completes or fails.
 */
final class FlushDiscarder<T, R> implements Function {
    public static final FlushDiscarder INSTANCE = new FlushDiscarder<>();

    @Override
    public Object apply(Object item) {
        return discard((Message) item);
    }

    public final Observable<Void> discard(Message message) {
        return Observable.empty();
    }
}
