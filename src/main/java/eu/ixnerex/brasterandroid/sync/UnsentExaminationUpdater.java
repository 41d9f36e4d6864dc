/*
 * Prepares unsent examinations for sending in two stages run in order. First, when the product
 * line is not pro-premium, each examination the repository returns for a null unit id gets the
 * selected unit's id and is saved back. Then every unsent examination that has a unit id is
 * checked against the ids of the profile's units. Ids missing from the profile are gathered in the
 * shared unsentIds set and reported as a UnitAccessException; otherwise the stream yields true.
 */
package eu.ixnerex.brasterandroid.sync;

import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.profile.ProductLine;
import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.collections.CollectionsKt;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class UnsentExaminationUpdater {
    private final ExaminerInteractor examinerContext;
    /**
     * Insertion-ordered set, so each foreign unit id is reported once, in the order it was first
     * seen; it is cleared at the start of each check.
     */
    private final Set<Integer> unsentIds = new LinkedHashSet<>();
    private final UnsentExaminationRepository repository;

    public UnsentExaminationUpdater(ExaminerInteractor examinerContext, UnsentExaminationRepository unsentExaminationRepository) {
        this.examinerContext = examinerContext;
        this.repository = unsentExaminationRepository;
    }

    /**
     * Emits true even when nothing is reassigned, so the check stage always starts.
     */
    private Observable<Boolean> sendUnsentExaminations() {
        Observable updated = examinerContext.getProductLine()
                .filter(NonProPremiumFilter.INSTANCE)
                .flatMap(new Function<ProductLine, Maybe<Integer>>() {
                    @Override
                    public final Maybe<Integer> apply(ProductLine it) {
                        // Maps the selected unit to its id through the UnitName id property; if no
                        // unit is selected the Maybe is empty and nothing is updated.
                        return examinerContext.getSelectedUnit()
                                .map((Function) (ExaminationIdProperty.INSTANCE != null ?
                                        new FunctionMapper(ExaminationIdProperty.INSTANCE) : (Object) ExaminationIdProperty.INSTANCE));
                    }
                })
                .flatMapObservable(new Function<Integer, Observable<?>>() {
                    @Override
                    public final Observable<?> apply(Integer id) {
                        // Passes null as the unit id; each examination it emits is reassigned and
                        // updated one by one.
                        return repository.findByUnitId(null)
                                .flatMap(new Function<UnsentExamination, Observable<?>>() {
                                    @Override
                                    public final Observable<?> apply(UnsentExamination it) {
                                        // The id is set on the object before update so the stored
                                        // record carries the selected unit.
                                        it.setUnitId(id);
                                        return repository.update(it);
                                    }
                                });
                    }
                });
        // If the product line is pro-premium it is filtered out and the chain is empty;
        // switchIfEmpty then still emits true.
        return ObservableUtilsKt.emitTrueWhenCompletedObservable(updated).switchIfEmpty(Observable.just(true));
    }

    public final Observable<Boolean> updateOldUnsentExaminations() {
        // The Boolean from the first stage is ignored; it only triggers loading the profile's unit
        // ids.
        Observable result = sendUnsentExaminations().flatMapMaybe(new Function<Boolean, Maybe<List<Integer>>>() {
            @Override
            public final Maybe<List<Integer>> apply(Boolean it) {
                return examinerContext.getProfileUnits().map(UnitIdsMapper.INSTANCE);
            }
        }).flatMap(new Function<List<Integer>, Observable<Boolean>>() {
            @Override
            public final Observable<Boolean> apply(List<Integer> unitNamesList) {
                unsentIds.clear();
                // Only examinations with a non-null unit id reach the id check; each is logged,
                // then mapped to its id.
                Observable unitIds = examinerContext.getUnsentExaminations()
                        .filter(ValidExaminationFilter.INSTANCE)
                        .doOnNext(ValidationLogger.INSTANCE)
                        .map(ExaminationIdMapper.INSTANCE)
                        .doOnNext(new Consumer<Integer>() {
                            @Override
                            public final void accept(Integer integer) {
                                // Example: profile unit ids [3, 5] and examinations with unit ids
                                // 5, 7, 7 leave unsentIds as {7}.
                                if (integer != null && !unitNamesList.contains(integer)) {
                                    unsentIds.add(integer);
                                }
                            }
                        });
                return ObservableUtilsKt.emitTrueWhenCompletedObservable(unitIds);
            }
        }).filter(new Predicate<Boolean>() {
            @Override
            public final boolean test(Boolean it) {
                // unsentIds is cleared before each check, so only ids found in this call
                // trigger the error.
                return unsentIds.size() > 0;
            }
        }).flatMap(new Function<Boolean, Observable<Boolean>>() {
            @Override
            public final Observable<Boolean> apply(Boolean it) {
                // toList copies the set, so the exception keeps its ids even after the set is
                // cleared later.
                return Observable.error(new UnitAccessException(CollectionsKt.toList(unsentIds)));
            }
        }).switchIfEmpty(Observable.just(true));
        return result;
    }
}
