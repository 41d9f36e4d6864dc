package eu.ixnerex.brasterandroid.features.units.unitnames;

import h.b.i0.o;

import j.f0.d.k_2;

/**
 * Turns any error into true, so subscribers never receive an error.
 */
final class AlwaysTrueOnError<T, R> implements o {
    public static final AlwaysTrueOnError INSTANCE = new AlwaysTrueOnError();

    @Override
    public Object a(Object input) {
        return alwaysTrue((Throwable) input);
    }

    public final boolean alwaysTrue(Throwable it) {
        k_2.b(it, "it");
        return true;
    }
}
