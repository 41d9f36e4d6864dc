package eu.ixnerex.brasterandroid.selectedunit;

import eu.ixnerex.brasterandroid.features.units.unitnames.UnitName;
import h.b.i0.q;

import j.f0.d.k_2;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes only when exactly one unit exists, so the choice is unambiguous.
 */
final class SingleItemPredicate<T> implements q<CopyOnWriteArrayList<UnitName>> {
    public static final SingleItemPredicate instance = new SingleItemPredicate<>();

    @Override
    public final boolean a(CopyOnWriteArrayList<UnitName> it) {
        k_2.b(it, "it");
        return it.size() == 1;
    }
}
