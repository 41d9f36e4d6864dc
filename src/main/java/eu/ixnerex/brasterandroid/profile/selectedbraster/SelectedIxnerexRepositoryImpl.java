/*
 * Keeps a device SSID per unit in the requery store, keyed by the unit id that
 * SelectedUnitRepository currently reports. Reads look up the row for that unit. Writes delete the
 * unit's rows and insert a fresh one, blocking on both.
 */
package eu.ixnerex.brasterandroid.profile.selectedbraster;

import eu.ixnerex.brasterandroid.crypto.DatabaseNotOpenException;
import eu.ixnerex.brasterandroid.selectedunit.SelectedUnitRepository;

import io.reactivex.functions.Function;
import io.reactivex.Maybe;
import io.requery.meta.QueryAttribute;

import kotlin.jvm.internal.Intrinsics;

public class SelectedIxnerexRepositoryImpl implements SelectedIxnerexRepository {
    private final io.requery.reactivex.ReactiveEntityStore<io.requery.Persistable> dataStore;
    private final SelectedUnitRepository selectedUnitRepository;

    public SelectedIxnerexRepositoryImpl(
            io.requery.reactivex.ReactiveEntityStore<io.requery.Persistable> dataStore,
            SelectedUnitRepository selectedUnitRepository) {
        Intrinsics.checkParameterIsNotNull(dataStore, "dataStore");
        Intrinsics.checkParameterIsNotNull(selectedUnitRepository, "selectedUnitRepository");
        this.dataStore = dataStore;
        this.selectedUnitRepository = selectedUnitRepository;
    }

    @Override
    public Maybe<String> observeSsid() {
        Maybe selectedSsid = selectedUnitRepository
                .observeSelectedUnitId()
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object value) {
                        return a((Integer) value);
                    }

                    public final Maybe a(Integer it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        try {
                            // Takes at most one row whose unit id equals the selected one. If unit
                            // 7 has a stored row, this yields that row; with no row the Maybe
                            // completes empty.
                            return ((io.requery.reactivex.ReactiveResult) dataStore
                                    .select(SelectedIxnerex.class, new QueryAttribute[0])
                                    .where(SelectedIxnerexRecord.UNIT_ID.eq(it))
                                    .limit(1)
                                    .get()).maybe();
                        } catch (DatabaseNotOpenException exception) {
                            // Catches only a DatabaseNotOpenException thrown while the query is
                            // built and run, turning a closed database into an empty result.
                            // Errors the Maybe emits later still propagate.
                            return Maybe.empty();
                        }
                    }
                })
                .map(SsidMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(selectedSsid, "selectedUnitRepository.g\u2026   .map { it.deviceSsid }");
        return selectedSsid;
    }

    @Override
    public void storeSsid(String deviceSsid) {
        Intrinsics.checkParameterIsNotNull(deviceSsid, "deviceSsid");
        // Blocks until the selected unit id arrives. If no unit is selected this is null, the log
        // prints it, and the check below throws before anything is changed.
        Integer unitId = (Integer) selectedUnitRepository.observeSelectedUnitId().blockingGet();
        timber.log.Timber.d("Storing selected ixnerex ssid " + deviceSsid + " for unitId " + unitId);
        Intrinsics.checkExpressionValueIsNotNull(unitId, "unitId");
        storeUnitId(unitId);
        // Inserted after the delete, so the limit(1) lookup in observeSsid finds this SSID unless
        // another write adds a row for the unit.
        dataStore.insert(SelectedIxnerex.FACTORY.create(unitId, deviceSsid)).blockingGet();
    }

    /**
     * Deletes every SelectedIxnerex row for the unit, blocking on value() until the delete count
     * returns.
     */
    private void storeUnitId(int unitId) {
        ((io.requery.reactivex.ReactiveScalar) dataStore
                .delete(SelectedIxnerex.class)
                .where(SelectedIxnerexRecord.UNIT_ID.eq(Integer.valueOf(unitId)))
                .get()).value();
    }
}
