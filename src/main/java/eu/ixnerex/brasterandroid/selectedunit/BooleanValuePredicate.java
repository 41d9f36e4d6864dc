package eu.ixnerex.brasterandroid.selectedunit;

import h.b.i0.q;

import j.f0.d.k_2;

/**
 * Passes only true; a null value fails the null check.
 */
final class BooleanValuePredicate<T> implements q {
    public static final BooleanValuePredicate instance = new BooleanValuePredicate<>();

    @Override
    public boolean a(Object value) {
        Boolean booleanValue = (Boolean) value;
        identity(booleanValue);
        return booleanValue;
    }

    public final Boolean identity(Boolean it) {
        k_2.b(it, "it");
        return it;
    }
}
