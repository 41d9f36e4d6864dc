package eu.ixnerex.brasterandroid.selectedunit;

import h.b.i0.o;

import j.f0.d.k_2;

/**
 * Maps a stored record to its id for the Maybe chain.
 */
final class SelectedUnitIdMapper<T, R> implements o<T, R> {
    public static final SelectedUnitIdMapper instance = new SelectedUnitIdMapper<>();

    @Override
    public Object a(Object value) {
        return mapToUnitId((SelectedUnit) value);
    }

    public final int mapToUnitId(SelectedUnit it) {
        k_2.b(it, "it");
        return it.getId();
    }
}
