/*
 * Helpers that turn Rx sources into Boolean signals and wrap values that may be null. Several
 * functions map different kinds of source to true: they merge Boolean streams, zip any streams
 * into one true per round, and reduce an Observable or Completable to a single true when it
 * completes. The null-aware builders make a missing value an empty source instead of an error.
 */
package eu.ixnerex.brasterandroid.r.rx;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.Arrays;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class ObservableUtilsKt {
    @SuppressWarnings({"unchecked", "varargs"})
    public static final Observable<Boolean> mergeAll(Observable<Boolean>... observables) {
        // Subscribes to at most three sources at a time; the others wait until an active one
        // completes.
        Observable<Boolean> merged = Observable.merge(ArraysKt.asIterable(observables), 3);

        return merged;
    }

    @SuppressWarnings({"unchecked", "varargs"})
    public static final Observable<Boolean> zipAll(Observable<?>... observables) {
        // Emits one true each time every source has produced a new item and stops once the
        // shortest source completes; the items themselves are discarded.
        Observable zipped = Observable.zip(
                CollectionsKt.listOf((Observable<?>[]) Arrays.copyOf(observables, observables.length)),
                AlwaysTrueFunction.INSTANCE);

        return zipped;
    }

    public static final <T> Maybe<T> maybeOf(T t) {
        Maybe<T> maybe;
        // A null value becomes an empty Maybe, which completes without a value, because Maybe.just
        // rejects null.
        if (t == null) {
            maybe = Maybe.empty();
        } else {
            maybe = Maybe.just(t);
        }

        return maybe;
    }

    public static final <T> Observable<T> observableOf(T t) {
        Observable<T> just;
        if (t == null) {
            just = Observable.empty();
        } else {
            just = Observable.just(t);
        }

        return just;
    }

    // Emits a single true once the source completes, ignoring its items.
    public static final <T> Observable<Boolean> emitTrueWhenCompletedObservable(Observable<T> source) {
        // Since the predicate always passes, all() emits true on completion, even for an empty
        // source; an error is passed on instead.
        Observable<Boolean> observable = source.all(AlwaysTruePredicate.INSTANCE).toObservable();

        return observable;
    }

    public static final Observable<Boolean> emitTrueWhenCompletedCompletable(Completable $this$rxCompletable) {
        // A Completable emits no items, so defaultIfEmpty supplies the single true on completion;
        // an error still passes through.
        Observable<Boolean> observable = $this$rxCompletable.<Boolean>toObservable().defaultIfEmpty(true);

        return observable;
    }

    public static final String currentThreadName() {
        Thread currentThread = Thread.currentThread();
        String name = currentThread.getName();

        return name;
    }
}
