/*
 * Flat-map function that drops every item: each Boolean becomes an empty Observable, so the stream
 * it is used on emits no items.
 */
package eu.ixnerex.device.state;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class EmptyResultMapper<T, R> implements Function {
    public static final EmptyResultMapper INSTANCE = new EmptyResultMapper();

    @Override
    public Object apply(Object o1) {
        return toEmpty((Boolean) o1);
    }

    public final Observable<Void> toEmpty(Boolean it) {
        // A null item throws here, and a non-Boolean item fails the cast in apply.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return Observable.empty();
    }
}
