package eu.ixnerex.brasterandroid.features.units.unitnames;

import eu.ixnerex.brasterandroid.model.SingleUnit;
import eu.ixnerex.brasterandroid.model.UnitService;
import eu.ixnerex.brasterandroid.unitauthorities.UserUnitAuthoritiesRepository;

import h.b.i0.g_2;
import h.b.i0.o;
import h.b.q;

import j.f0.d.k_2;
import j.z.l_2;

import java.util.List;
import java.util.Set;

/**
 * Keeps in sync unit names in data store.
 */
public final class UnitsSynchronizer {
    private final UnitService unitService;
    private final UserUnitAuthoritiesRepository userUnitAuthoritiesRepository;
    private final UnitNamesRepository unitNamesRepository;

    public UnitsSynchronizer(UnitService unitService, UserUnitAuthoritiesRepository userUnitAuthoritiesRepository, UnitNamesRepository unitNamesRepository) {
        k_2.b(unitService, "unitService");
        k_2.b(userUnitAuthoritiesRepository, "userUnitAuthoritiesRepository");
        k_2.b(unitNamesRepository, "unitNamesRepository");
        this.unitService = unitService;
        this.userUnitAuthoritiesRepository = userUnitAuthoritiesRepository;
        this.unitNamesRepository = unitNamesRepository;
    }

    /**
     * Each authorities emission fetches the names of every unit the user may access, then replaces
     * the whole local store with them. Errors become true, so the stream ends with true instead of
     * failing.
     */
    public final q<Boolean> synchronize() {
        q synchronization = userUnitAuthoritiesRepository.observeUserUnitAuthorities().d(CollectUnitIds.INSTANCE).c(new o() {
            @Override
            public Object a(Object input) {
                return fetchUnitNames((Set) input);
            }

            public final q fetchUnitNames(Set it) {
                k_2.b(it, "it");
                // The collected ids are passed to the service as a list, in first-seen order.
                return unitService.fetchUnitNames(l_2.j((Iterable) it));
            }
        }).doOnNext(new g_2() {
            @Override
            public void a(Object input) {
                saveUnitNames((List) input);
            }

            public final void saveUnitNames(List<SingleUnit> it) {
                // Deletes before saving, so units the user lost do not remain; if the save then
                // fails, the store is left empty.
                unitNamesRepository.invalidate();
                unitNamesRepository.save(it);
            }
        }).map(AlwaysTrueOnList.INSTANCE).doOnNext(LogSynchronized.INSTANCE).doOnError(LogSyncFailure.INSTANCE).onErrorReturn(AlwaysTrueOnError.INSTANCE).subscribeOn(h.b.p0.b.b());
        k_2.a(synchronization, "userUnitAuthoritiesRepos\u2026scribeOn(Schedulers.io())");
        return synchronization;
    }

}
