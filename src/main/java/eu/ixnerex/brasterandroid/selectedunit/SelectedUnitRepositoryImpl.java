package eu.ixnerex.brasterandroid.selectedunit;

import eu.ixnerex.brasterandroid.crypto.DatabaseNotOpenException;
import h.b.l_2;
import h.c.u.p;

import j.f0.d.k_2;

/**
 * Keeps the selected unit id as a single row in the data store.
 */
public class SelectedUnitRepositoryImpl implements SelectedUnitRepository {
    private final h.c.x.b<h.c.f_2> dataStore;

    public SelectedUnitRepositoryImpl(h.c.x.b<h.c.f_2> dataStore) {
        k_2.b(dataStore, "dataStore");
        this.dataStore = dataStore;
    }

    @Override
    public l_2<Integer> observeSelectedUnitId() {
        l_2 maybe;

        try {
            // Takes only the first row; setSelectedUnitId clears old rows, so there should be at
            // most one.
            maybe = ((h.c.x.d_2) this.dataStore.a(SelectedUnit.class, new p[0])
                    .a(1)
                    .get())
                    .b();
        } catch (DatabaseNotOpenException e) {
            // A closed database is treated like an empty table instead of failing.
            maybe = l_2.h();
        }

        // The mapped id, or -1 when nothing was found.
        l_2 selectedIdMaybe = maybe.d(SelectedUnitIdMapper.instance).b(l_2.b(Integer.valueOf(-1)));
        k_2.a(selectedIdMaybe, "try {\n                da\u2026be.just(NOT_SELECTED_ID))");
        return selectedIdMaybe;
    }

    public void clearSelectedUnit() {
        ((h.c.x.e_2) this.dataStore.a(SelectedUnit.class).get()).value();
    }

    @Override
    public void setSelectedUnitId(int unitId) {
        n.a.a.a("Storing selected unit id " + unitId, new Object[0]);
        // Delete before insert so a later read with a limit of one sees only the new id.
        this.clearSelectedUnit();
        this.dataStore.b(SelectedUnit.factory.create(unitId)).c();
    }
}
