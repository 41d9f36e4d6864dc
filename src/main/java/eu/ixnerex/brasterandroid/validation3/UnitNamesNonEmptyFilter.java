/*
 * Maps a list of UnitName to true when it is not empty; RequiredDataValidator applies it to the
 * profile's units.
 */
package eu.ixnerex.brasterandroid.validation3;

import io.reactivex.functions.Function;

import java.util.concurrent.CopyOnWriteArrayList;

import eu.ixnerex.brasterandroid.features.units.unitnames.UnitName;

final class UnitNamesNonEmptyFilter<T, R> implements Function<T, R> {
    public static final UnitNamesNonEmptyFilter INSTANCE = new UnitNamesNonEmptyFilter();

    @Override
    public Object apply(Object items) {
        // The cast means an argument that is not a CopyOnWriteArrayList throws ClassCastException.
        return hasItems((CopyOnWriteArrayList) items);
    }

    public final boolean hasItems(CopyOnWriteArrayList<UnitName> it) {
        return !it.isEmpty();
    }
}
