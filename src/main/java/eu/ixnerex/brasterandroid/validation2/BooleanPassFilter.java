/*
 * Predicate that casts each item to Boolean and keeps only true ones, as CreditsValidator needs
 * after its zip.
 */
package eu.ixnerex.brasterandroid.validation2;

import io.reactivex.functions.Predicate;

final class BooleanPassFilter<T> implements Predicate {
    public static final BooleanPassFilter INSTANCE = new BooleanPassFilter<>();

    @Override
    public boolean test(Object it) {
        return (Boolean) it;
    }
}
