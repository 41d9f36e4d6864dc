/*
 * Resolves which unit the session works with. A Maybe first asks the DataCache whether it is
 * initialized. If not, it reads the cached unit names and accepts only a list of exactly one name:
 * that name's id goes to the repository, and the cache is then marked initialized. The result is
 * always true or an error, never an empty completion.
 */
package eu.ixnerex.brasterandroid.selectedunit;

import eu.ixnerex.brasterandroid.session2.DataCache;
import eu.ixnerex.brasterandroid.features.units.unitnames.UnitName;
import io.reactivex.Maybe;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

public final class SelectedUnitLoader {
    /**
     * Receives the chosen unit id; its setSelectedUnitId call blocks on the database write.
     */
    private final SelectedUnitRepository selectedUnitRepository;
    private final DataCache applicationDataModel;

    /**
     * Both collaborators are required and rejected when null.
     */
    public SelectedUnitLoader(SelectedUnitRepository selectedUnitRepository, DataCache applicationDataModel) {
        Intrinsics.checkParameterIsNotNull(selectedUnitRepository, "selectedUnitRepository");
        Intrinsics.checkParameterIsNotNull(applicationDataModel, "applicationDataModel");
        this.selectedUnitRepository = selectedUnitRepository;
        this.applicationDataModel = applicationDataModel;
    }

    // Emits true when the data model is already initialized; otherwise stores the id of the only
    // available unit and fails when there is no unit or more than one.
    public final Maybe<Boolean> loadSelectedUnit() {
        // Trace: a list with the single name A passes both filters, maps to A, stores A's id and
        // yields true. An empty list or an empty names Maybe gives IllegalArgumentException, and
        // two names fail the size filter and give NoSelectedUnitException. The names Maybe and
        // both exceptions are created when this method runs, not when it is subscribed.
        Maybe maybe = Maybe.fromCallable(new Callable() {
            @Override
            public Object call() {
                return this.checkInitialized();
            }

            public final boolean checkInitialized() {
                // Read on subscription, not when loadSelectedUnit is called, so a later
                // subscription sees the current flag.
                return SelectedUnitLoader.this.applicationDataModel.isInitialized();
            }
        }).filter(BooleanValuePredicate.instance)
                .switchIfEmpty(SelectedUnitLoader.this.applicationDataModel.getUnitNamesMaybe()
                        .filter(NonEmptyListPredicate.instance)
                        .switchIfEmpty(Maybe.error(new IllegalArgumentException()))
                        .filter(SingleItemPredicate.instance)
                        .map(FirstItemMapper.instance)
                        .doOnSuccess(new io.reactivex.functions.Consumer<UnitName>() {
                            @Override
                            public final void accept(UnitName unitName) {
                                // Storing the id first means the cache is marked initialized only
                                // after the write has finished; if the write throws,
                                // markInitialized is skipped and the error reaches the subscriber.
                                SelectedUnitLoader.this.selectedUnitRepository.setSelectedUnitId(unitName.getId());
                                SelectedUnitLoader.this.applicationDataModel.markInitialized();
                            }
                        })
                        .map(AlwaysTrueMapper.instance)
                        .switchIfEmpty(Maybe.error(new NoSelectedUnitException())));
        Intrinsics.checkExpressionValueIsNotNull(maybe, "Maybe.fromCallable { app\u2026red()))\n                )");
        return maybe;
    }

}
