package eu.ixnerex.brasterandroid.profile;

import h.b.i0.q;

import j.f0.d.k_2;

/**
 * Filter that passes a Boolean stream item through only when it is true.
 */
final class TruePredicate<T> implements q {
    public static final TruePredicate INSTANCE;

    public final Boolean passThrough(Boolean it) {
        k_2.b(it, "it");
        return it;
    }

    static {
        TruePredicate<Object> instance = new TruePredicate<Object>();
        INSTANCE = instance;
    }

    @Override
    public boolean a(Object t) {
        // A null item fails the null check inside passThrough before it is used.
        Boolean value = (Boolean) t;
        passThrough(value);
        return value;
    }
}
