/*
 * Predicate that inverts a Boolean, letting CreditsValidator keep only false (non-consumer)
 * values.
 */
package eu.ixnerex.brasterandroid.validation2;

import io.reactivex.functions.Predicate;

final class NegatePredicate<T> implements Predicate<Boolean> {
    public static final NegatePredicate INSTANCE = new NegatePredicate<>();

    @Override
    public final boolean test(Boolean it) {
        return !it;
    }
}
