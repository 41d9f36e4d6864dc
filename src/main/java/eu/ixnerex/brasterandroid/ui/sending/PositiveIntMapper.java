/*
 * Maps an Integer count to whether it is above zero; the presenter turns the available test
 * examinations into a yes or no this way.
 */
package eu.ixnerex.brasterandroid.ui.sending;

import io.reactivex.functions.Function;

final class PositiveIntMapper<T, R> implements Function<T, R> {
    public static final PositiveIntMapper INSTANCE = new PositiveIntMapper<>();

    @Override
    public Object apply(Object value) {
        return isPositive((Integer) value);
    }

    public final boolean isPositive(Integer it) {
        return  it > 0;
    }
}
