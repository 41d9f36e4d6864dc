package eu.ixnerex.brasterandroid.features.units.unitnames;

import eu.ixnerex.brasterandroid.crypto.DatabaseNotOpenException;
import eu.ixnerex.brasterandroid.model.SingleUnit;

import h.c.u.p;

import j.f0.d.k_2;
import j.z.l_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Unit names kept in the shared entity data store.
 */
public class DataStoreUnitNamesRepository implements UnitNamesRepository {

    private final h.c.x.b<h.c.f_2> dataStore;

    public DataStoreUnitNamesRepository(h.c.x.b<h.c.f_2> dataStore){
        k_2.b(dataStore, "dataStore");
        this.dataStore = dataStore;
    }

    @Override
    public h.b.l_2<List<UnitName>> getUnitNames() {
        h.b.l_2 unitNames;
        try {
            // Reads every stored unit name once, collects them into a list sorted by id, and emits
            // that list as a single result.
            unitNames = ((h.c.x.d_2) dataStore.a(UnitName.class, new p[0]).get()).c().toList().d(SortUnitNamesById.INSTANCE).f();
            k_2.a(unitNames, "dataStore.select(UnitNam\u2026               .toMaybe()");
        } catch (DatabaseNotOpenException error) {
            // Nothing can be read while the database is not open
            unitNames = h.b.l_2.h();
            // A closed database gives an empty result instead of an error, so callers see no list
            // at all.
            k_2.a(unitNames, "Maybe.empty()");
        }

        return unitNames;
    }

    /**
     * Deletes every stored unit name; it runs at once and blocks until done.
     */
    @Override
    public void invalidate() {
        n.a.a.a("Invalidating unit names");
        ((h.c.x.e_2) dataStore.a(UnitName.class).get()).value();
    }

    @Override
    public void save(List<SingleUnit> singleUnitList) {
        k_2.b(singleUnitList, "singleUnitList");
        n.a.a.a("Storing " + singleUnitList);
        // The initial capacity is the list size, or 10 when the input is not a collection.
        Collection entities = new ArrayList<>(l_2.a((Iterable) singleUnitList, 10));
        for (SingleUnit singleUnit : singleUnitList) {
            entities.add(UnitName.FACTORY.create(singleUnit));
        }

        // Inserts all the converted entities and blocks until the insert finishes.
        this.dataStore.d(entities).c();
    }
}
