package eu.ixnerex.brasterandroid.ui.sending;

import h.b.i0.o;

/**
 * Turns an Integer count into whether it is above zero; a null count throws on unboxing.
 */
final class PositiveIntMapper<T, R> implements o<T, R> {
    public static final PositiveIntMapper INSTANCE = new PositiveIntMapper<>();

    @Override
    public Object a(Object value) {
        return isPositive((Integer) value);
    }

    public final boolean isPositive(Integer it) {
        return  it > 0;
    }
}
