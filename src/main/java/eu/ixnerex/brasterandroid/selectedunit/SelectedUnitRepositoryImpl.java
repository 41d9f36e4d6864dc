/*
 * Keeps the selected unit id as a single SelectedUnit row in a requery store. Writing deletes
 * every stored row and then inserts one new row, and both steps block. Reading turns the first row
 * into its id, or into -1 when no row exists or the database is not open.
 */
package eu.ixnerex.brasterandroid.selectedunit;

import eu.ixnerex.brasterandroid.crypto.DatabaseNotOpenException;
import io.reactivex.Maybe;
import io.requery.meta.QueryAttribute;

import kotlin.jvm.internal.Intrinsics;

public class SelectedUnitRepositoryImpl implements SelectedUnitRepository {
    private final io.requery.reactivex.ReactiveEntityStore<io.requery.Persistable> dataStore;

    public SelectedUnitRepositoryImpl(io.requery.reactivex.ReactiveEntityStore<io.requery.Persistable> dataStore) {
        Intrinsics.checkParameterIsNotNull(dataStore, "dataStore");
        this.dataStore = dataStore;
    }

    @Override
    public Maybe<Integer> observeSelectedUnitId() {
        Maybe maybe;

        try {
            // Only the first row is read. DatabaseNotOpenException is caught only when it is
            // thrown while the query is built here, not when it arrives later as an error through
            // the Maybe.
            maybe = ((io.requery.reactivex.ReactiveResult) this.dataStore.select(SelectedUnit.class, new QueryAttribute[0])
                    .limit(1)
                    .get())
                    .maybe();
        } catch (DatabaseNotOpenException e) {
            maybe = Maybe.empty();
        }

        // Example: an empty table gives an empty Maybe, which becomes -1, so callers get a value
        // instead of an empty completion.
        Maybe selectedIdMaybe = maybe.map(SelectedUnitIdMapper.instance).switchIfEmpty(Maybe.just(Integer.valueOf(-1)));
        Intrinsics.checkExpressionValueIsNotNull(selectedIdMaybe, "try {\n                da\u2026be.just(NOT_SELECTED_ID))");
        return selectedIdMaybe;
    }

    public void clearSelectedUnit() {
        ((io.requery.reactivex.ReactiveScalar) this.dataStore.delete(SelectedUnit.class).get()).value();
    }

    @Override
    public void setSelectedUnitId(int unitId) {
        timber.log.Timber.d("Storing selected unit id " + unitId, new Object[0]);
        // Clearing first leaves only the row inserted next, so the limit(1) read finds the new id.
        this.clearSelectedUnit();
        this.dataStore.insert(SelectedUnit.factory.create(unitId)).blockingGet();
    }
}
