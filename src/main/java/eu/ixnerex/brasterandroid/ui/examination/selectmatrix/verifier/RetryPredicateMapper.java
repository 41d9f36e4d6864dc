/*
 * Maps each error to its own RetryErrorPublisher, so the flatMap in RetryErrorMapper gets one
 * publisher per failure. The stateless singleton INSTANCE is shared by all uses.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.verifier;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.reactivestreams.Publisher;

final class RetryPredicateMapper<T,R> implements Function<Throwable, Publisher<Boolean>> {
    public static final RetryPredicateMapper<Object, Object> INSTANCE;

    @Override
    public final Publisher<Boolean> apply(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        return new RetryErrorPublisher<>(throwable);
    }

    static {
        RetryPredicateMapper<Object, Object> instance = new RetryPredicateMapper<>();
        INSTANCE = instance;
    }
}
