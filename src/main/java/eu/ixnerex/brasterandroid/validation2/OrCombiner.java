/*
 * BiFunction that unboxes two Booleans and returns their OR, so CreditsValidator passes when
 * either examination check is true.
 */
package eu.ixnerex.brasterandroid.validation2;

import io.reactivex.functions.BiFunction;

final class OrCombiner<T1, T2, R> implements BiFunction {
    public static final OrCombiner INSTANCE = new OrCombiner<>();

    @Override
    public Object apply(Object acc, Object one) {
        return or((Boolean) acc, (Boolean) one);
    }

    public final boolean or(boolean acc, boolean one) {
        return acc || one;
    }
}
