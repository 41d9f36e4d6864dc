package eu.ixnerex.brasterandroid.selectedunit;

import eu.ixnerex.brasterandroid.features.units.unitnames.UnitName;
import h.b.i0.o;

import j.f0.d.k_2;

/**
 * Turns a stored unit into the success value true.
 */
final class AlwaysTrueMapper<T, R> implements o<T, R> {
    public static final AlwaysTrueMapper instance = new AlwaysTrueMapper<>();

    @Override
    public Object a(Object value) {
        return alwaysTrue((UnitName) value);
    }

    public final boolean alwaysTrue(UnitName it) {
        k_2.b(it, "it");
        return true;
    }
}
