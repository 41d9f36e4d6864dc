/*
 * Predicate that accepts every item, so all() never fails early and emits true once its source
 * completes.
 */
package eu.ixnerex.brasterandroid.r.rx;

import io.reactivex.functions.Predicate;

final class AlwaysTruePredicate<T> implements Predicate<T> {
    public static final AlwaysTruePredicate INSTANCE = new AlwaysTruePredicate();

    @Override
    public final boolean test(T t) {
        return true;
    }
}
