package eu.ixnerex.brasterandroid.profile.selectedbraster;

import eu.ixnerex.brasterandroid.crypto.DatabaseNotOpenException;
import eu.ixnerex.brasterandroid.selectedunit.SelectedUnitRepository;

import h.b.i0.o;
import h.b.l_2;
import h.c.u.p;

import j.f0.d.k_2;

public class SelectedIxnerexRepositoryImpl implements SelectedIxnerexRepository {
    private final h.c.x.b<h.c.f_2> dataStore;
    private final SelectedUnitRepository selectedUnitRepository;

    public SelectedIxnerexRepositoryImpl(
            h.c.x.b<h.c.f_2> dataStore,
            SelectedUnitRepository selectedUnitRepository) {
        k_2.b(dataStore, "dataStore");
        k_2.b(selectedUnitRepository, "selectedUnitRepository");
        this.dataStore = dataStore;
        this.selectedUnitRepository = selectedUnitRepository;
    }

    @Override
    public l_2<String> observeSsid() {
        l_2 selectedSsid = selectedUnitRepository
                .observeSelectedUnitId()
                .a(new o() {
                    @Override
                    public Object a(Object value) {
                        return a((Integer) value);
                    }

                    public final l_2 a(Integer it) {
                        k_2.b(it, "it");
                        try {
                            return ((h.c.x.d_2) dataStore
                                    .a(SelectedIxnerex.class, new p[0])
                                    .a(SelectedIxnerexRecord.UNIT_ID.a(it))
                                    .a(1)
                                    .get()).b();
                        } catch (DatabaseNotOpenException exception) {
                            return l_2.h();
                        }
                    }
                })
                .d(SsidMapper.INSTANCE);
        k_2.a(selectedSsid, "selectedUnitRepository.g\u2026   .map { it.deviceSsid }");
        return selectedSsid;
    }

    @Override
    public void storeSsid(String deviceSsid) {
        k_2.b(deviceSsid, "deviceSsid");
        Integer unitId = (Integer) selectedUnitRepository.observeSelectedUnitId().b();
        n.a.a.a("Storing selected ixnerex ssid " + deviceSsid + " for unitId " + unitId);
        k_2.a(unitId, "unitId");
        // Existing rows for the unit are deleted first, so each unit id keeps a single row after
        // the insert.
        storeUnitId(unitId);
        // c() runs the insert at once on the calling thread.
        dataStore.b(SelectedIxnerex.FACTORY.create(unitId, deviceSsid)).c();
    }

    private void storeUnitId(int unitId) {
        ((h.c.x.e_2) dataStore
                .a(SelectedIxnerex.class)
                .a(SelectedIxnerexRecord.UNIT_ID.a(Integer.valueOf(unitId)))
                .get()).value();
    }
}
