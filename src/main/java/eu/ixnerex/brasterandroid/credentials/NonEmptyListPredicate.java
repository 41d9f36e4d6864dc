/*
 * Passes only credential lists with at least one element, so empty lists stop before logging and
 * registration; a null list would throw.
 */
package eu.ixnerex.brasterandroid.credentials;

import io.reactivex.functions.Predicate;

import java.util.List;

final class NonEmptyListPredicate implements Predicate<List<IxnerexCredentials>> {
    public static final NonEmptyListPredicate instance = new NonEmptyListPredicate();

    NonEmptyListPredicate() {
    }

    @Override
    public final boolean test(List<IxnerexCredentials> list) {
        return !list.isEmpty();
    }
}
