/*
 * Predicate that passes a Boolean item only when it is true; the presenter's Bluetooth check uses
 * it to drop a refused prompt.
 */
package eu.ixnerex.brasterandroid.examination;

import io.reactivex.functions.Predicate;

// Lets only true values through.
final class BooleanPassFilter<T> implements Predicate {
    public static final BooleanPassFilter INSTANCE = new BooleanPassFilter();

    @Override
    public boolean test(Object t1) {
        return checkValue((Boolean) t1);
    }

    public final Boolean checkValue(Boolean it) {
        return it;
    }
}
