/*
 * Handler for retryWhen that turns the stream of upstream errors into a stream of retry signals by
 * mapping each error through RetryPredicateMapper; the static block creates one shared INSTANCE.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix.verifier;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.reactivestreams.Publisher;

final class RetryErrorMapper<T,R> implements Function<Flowable<Throwable>, Publisher<Boolean>>  {
    public static final RetryErrorMapper INSTANCE;

    @Override
    public final Flowable<Boolean> apply(Flowable<Throwable> error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        return error.flatMap(RetryPredicateMapper.INSTANCE);
    }

    static {
        RetryErrorMapper instance = new RetryErrorMapper();
        INSTANCE = instance;
    }
}
