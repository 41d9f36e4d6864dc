/*
 * Resubscribes to an Observable after each error, waiting a fixed number of seconds between
 * attempts and logging each failure.
 */
package eu.ixnerex.core;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import java.util.concurrent.TimeUnit;

public final class RetryKt {

    public static final <T> Observable<T> retryInCaseOfErrorAfterDelay(Observable<T> $this$retryInCaseOfErrorAfterDelay, final long delaySeconds) {
        Intrinsics.checkParameterIsNotNull($this$retryInCaseOfErrorAfterDelay, "$this$retryInCaseOfErrorAfterDelay");
        // Each error from the source becomes one timer emission after delaySeconds, and each
        // emission makes retryWhen resubscribe; the handler stream itself never errors, so retries
        // continue without limit and the source's errors do not reach downstream.
        Observable<T> result = $this$retryInCaseOfErrorAfterDelay.retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {

            @Override
            public final Observable<Long> apply(Observable<Throwable> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return it.flatMap(new Function<Throwable, ObservableSource<Long>>() {

                    @Override
                    public final Observable<Long> apply(Throwable it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        Timber.d("Failed due to " + it);
                        // e.g. with delaySeconds 5, a failure at 0 s resubscribes at about 5 s;
                        // interval runs on RxJava's computation scheduler by default.
                        return Observable.interval(delaySeconds, TimeUnit.SECONDS).take(1L);
                    }
                });
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(result, "this.retryWhen {\n       \u2026).take(1)\n        }\n    }");
        return result;
    }
}
