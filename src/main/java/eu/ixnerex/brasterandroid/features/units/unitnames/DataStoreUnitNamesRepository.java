/*
 * Keeps unit names in a requery reactive entity store. Reads return every stored row as one list
 * sorted by id. Invalidate deletes every row, and save inserts one new entity per unit. The
 * synchronizer calls invalidate and then save, so the stored names are replaced as a whole rather
 * than merged.
 */
package eu.ixnerex.brasterandroid.features.units.unitnames;

import eu.ixnerex.brasterandroid.crypto.DatabaseNotOpenException;
import eu.ixnerex.brasterandroid.model.SingleUnit;

import io.requery.meta.QueryAttribute;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DataStoreUnitNamesRepository implements UnitNamesRepository {

    private final io.requery.reactivex.ReactiveEntityStore<io.requery.Persistable> dataStore;

    public DataStoreUnitNamesRepository(io.requery.reactivex.ReactiveEntityStore<io.requery.Persistable> dataStore){
        Intrinsics.checkParameterIsNotNull(dataStore, "dataStore");
        this.dataStore = dataStore;
    }

    @Override
    public io.reactivex.Maybe<List<UnitName>> getUnitNames() {
        io.reactivex.Maybe unitNames;
        try {
            // Selects all rows, collects them into a single list, sorts it by id and wraps it in a
            // Maybe. An empty table still emits an empty list rather than completing without a
            // value.
            unitNames = ((io.requery.reactivex.ReactiveResult) dataStore.select(UnitName.class, new QueryAttribute[0]).get()).observable().toList().map(SortUnitNamesById.INSTANCE).toMaybe();
            Intrinsics.checkExpressionValueIsNotNull(unitNames, "dataStore.select(UnitNam\u2026               .toMaybe()");
        } catch (DatabaseNotOpenException error) {
            // Nothing can be read while the database is not open
            unitNames = io.reactivex.Maybe.empty();
            Intrinsics.checkExpressionValueIsNotNull(unitNames, "Maybe.empty()");
        }

        return unitNames;
    }

    @Override
    public void invalidate() {
        // value() waits for the delete's scalar result, so the rows are gone before the method
        // returns and a following save starts from an empty table.
        timber.log.Timber.d("Invalidating unit names");
        ((io.requery.reactivex.ReactiveScalar) dataStore.delete(UnitName.class).get()).value();
    }

    @Override
    public void save(List<SingleUnit> singleUnitList) {
        Intrinsics.checkParameterIsNotNull(singleUnitList, "singleUnitList");
        timber.log.Timber.d("Storing " + singleUnitList);
        // The list is sized to the input up front; the default of 10 applies only when the
        // iterable is not a Collection.
        Collection entities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) singleUnitList, 10));
        for (SingleUnit singleUnit : singleUnitList) {
            entities.add(UnitName.FACTORY.create(singleUnit));
        }

        // blockingGet waits for the insert, so the method returns only after the rows are written,
        // or it throws the insert's error.
        this.dataStore.insert(entities).blockingGet();
    }
}
