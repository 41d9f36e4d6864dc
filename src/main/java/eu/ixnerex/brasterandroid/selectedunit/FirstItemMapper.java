package eu.ixnerex.brasterandroid.selectedunit;

import eu.ixnerex.brasterandroid.features.units.unitnames.UnitName;
import h.b.i0.o;

import j.f0.d.k_2;
import j.z.l_2;

import java.util.concurrent.CopyOnWriteArrayList;

final class FirstItemMapper<T, R> implements o {
    public static final FirstItemMapper instance = new FirstItemMapper<>();

    @Override
    public Object a(Object value) {
        return getFirst((CopyOnWriteArrayList) value);
    }

    /**
     * Callers filter for a single element first, so this is that unit.
     */
    public final UnitName getFirst(CopyOnWriteArrayList<UnitName> it) {
        k_2.b(it, "it");
        return l_2.e(it);
    }
}
