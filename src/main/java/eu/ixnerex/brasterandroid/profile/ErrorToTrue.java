package eu.ixnerex.brasterandroid.profile;

import h.b.i0.o;

import j.f0.d.k_2;

/**
 * Replaces any error with true, so subscribers cannot tell a failed sync from a successful one.
 */
final class ErrorToTrue<T, R> implements o {
    public static final ErrorToTrue INSTANCE;

    public final boolean toTrue(Throwable it) {
        k_2.b(it, "it");
        return true;
    }

    static {
        ErrorToTrue<Object, Object> instance = new ErrorToTrue<Object, Object>();
        INSTANCE = instance;
    }

    @Override
    public Object a(Object t) {
        return toTrue((Throwable) t);
    }
}
