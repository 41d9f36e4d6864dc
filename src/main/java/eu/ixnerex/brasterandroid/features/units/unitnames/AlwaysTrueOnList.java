package eu.ixnerex.brasterandroid.features.units.unitnames;

import eu.ixnerex.brasterandroid.model.SingleUnit;

import h.b.i0.o;

import j.f0.d.k_2;

import java.util.List;

/**
 * Maps any fetched list to true; only the fact that the list arrived matters.
 */
final class AlwaysTrueOnList<T, R> implements o<T, R> {
    public static final AlwaysTrueOnList INSTANCE = new AlwaysTrueOnList();

    @Override
    public Object a(Object input) {
        return alwaysTrue((List) input);
    }

    public final boolean alwaysTrue(List<SingleUnit> it) {
        // Throws if the list is null.
        k_2.b(it, "it");
        return true;
    }

}
