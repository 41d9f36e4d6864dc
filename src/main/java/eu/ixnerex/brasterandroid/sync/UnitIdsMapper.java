/*
 * Turns a list of UnitName into a list of their ids in the same order; the updater uses it to get
 * the ids of the profile's units.
 */
package eu.ixnerex.brasterandroid.sync;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;

import eu.ixnerex.brasterandroid.features.units.unitnames.UnitName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class UnitIdsMapper<T, R> implements Function<T, R> {
    public static final UnitIdsMapper INSTANCE = new UnitIdsMapper();

    @Override
    public Object apply(Object unitNames) {
        return toUnitIds((CopyOnWriteArrayList) unitNames);
    }

    public final List<Integer> toUnitIds(CopyOnWriteArrayList<UnitName> unitNames) {
        // Because the argument is a Collection, collectionSizeOrDefault returns its size, so the
        // ArrayList is sized exactly; the 10 applies only to non-collections.
        List<Integer> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) unitNames, 10));
        // The copy-on-write iterator walks a snapshot, so changes made to the list during the loop
        // neither throw nor appear in the result.
        Iterator<UnitName> iterator = unitNames.iterator();

        while (iterator.hasNext()) {
            arrayList.add(iterator.next().getId());
        }
        return arrayList;
    }
}
