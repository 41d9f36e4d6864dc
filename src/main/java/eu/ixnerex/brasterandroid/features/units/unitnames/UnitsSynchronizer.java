/*
 * Refreshes the stored unit names from the unit service. It collects the unit ids in the user's
 * unit authorities into a set, fetches those units, and then replaces the stored names by
 * invalidating and saving. Each step emits true. Errors are logged and also turned into true, so
 * subscribers get true whether or not the refresh worked.
 */
package eu.ixnerex.brasterandroid.features.units.unitnames;

import eu.ixnerex.brasterandroid.model.SingleUnit;
import eu.ixnerex.brasterandroid.model.UnitsService;
import eu.ixnerex.brasterandroid.unitauthorities.UserUnitAuthoritiesRepository;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Set;

/**
 * Keeps in sync unit names in data store.
 */
public final class UnitsSynchronizer {
    private final UnitsService unitService;
    private final UserUnitAuthoritiesRepository userUnitAuthoritiesRepository;
    private final UnitNamesRepository unitNamesRepository;

    /**
     * All three collaborators are required; passing a null one fails at construction.
     */
    public UnitsSynchronizer(UnitsService unitService, UserUnitAuthoritiesRepository userUnitAuthoritiesRepository, UnitNamesRepository unitNamesRepository) {
        Intrinsics.checkParameterIsNotNull(unitService, "unitService");
        Intrinsics.checkParameterIsNotNull(userUnitAuthoritiesRepository, "userUnitAuthoritiesRepository");
        Intrinsics.checkParameterIsNotNull(unitNamesRepository, "unitNamesRepository");
        this.unitService = unitService;
        this.userUnitAuthoritiesRepository = userUnitAuthoritiesRepository;
        this.unitNamesRepository = unitNamesRepository;
    }

    public final Observable<Boolean> synchronize() {
        // flatMapObservable switches from the Single or Maybe of authorities to the Observable of
        // fetched units. Nothing runs until subscription, and subscribeOn moves that work,
        // including the blocking repository calls, onto the IO scheduler. doOnError comes before
        // onErrorReturn so that the failure is logged before it is replaced with true.
        Observable synchronization = userUnitAuthoritiesRepository.observeUserUnitAuthorities().map(CollectUnitIds.INSTANCE).flatMapObservable(new Function() {
            @Override
            public Object apply(Object input) {
                return fetchUnitNames((Set) input);
            }

            public final Observable fetchUnitNames(Set it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // The id set is copied into a list in its iteration order before being passed to
                // the service.
                return unitService.fetchUnitNames(CollectionsKt.toList((Iterable) it));
            }
        }).doOnNext(new Consumer() {
            @Override
            public void accept(Object input) {
                saveUnitNames((List) input);
            }

            // Invalidate runs before save, so each emitted list replaces the stored names. If save
            // throws after the delete, the table stays empty until a later run succeeds.
            public final void saveUnitNames(List<SingleUnit> it) {
                unitNamesRepository.invalidate();
                unitNamesRepository.save(it);
            }
        }).map(AlwaysTrueOnList.INSTANCE).doOnNext(LogSynchronized.INSTANCE).doOnError(LogSyncFailure.INSTANCE).onErrorReturn(AlwaysTrueOnError.INSTANCE).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        Intrinsics.checkExpressionValueIsNotNull(synchronization, "userUnitAuthoritiesRepos\u2026scribeOn(Schedulers.io())");
        return synchronization;
    }

}
