/*
 * Stores patient features in a requery ReactiveEntityStore. save and invalidate run their database
 * work synchronously on the calling thread. load instead returns a Maybe that collects all stored
 * features into one list.
 */
package eu.ixnerex.brasterandroid.patientfeatures;

import eu.ixnerex.brasterandroid.crypto.DatabaseNotOpenException;

import io.reactivex.Maybe;
import io.requery.Persistable;
import io.requery.meta.QueryAttribute;
import io.requery.reactivex.ReactiveEntityStore;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import timber.log.Timber;

public final class PatientFeatureRepositoryImpl implements PatientFeatureRepository {

    private final ReactiveEntityStore<Persistable> dataStore;

    public PatientFeatureRepositoryImpl(ReactiveEntityStore<Persistable> dataStore) {
        Intrinsics.checkParameterIsNotNull(dataStore, "dataStore");
        this.dataStore = dataStore;
    }

    @Override
    public void save(List<? extends PatientFeature> patientFeaturesList) {
        Intrinsics.checkParameterIsNotNull(patientFeaturesList, "patientFeaturesList");
        Timber.d("Storing patient features " + patientFeaturesList);
        // blockingGet waits until the insert finishes, so save returns only after the rows are
        // written. An insert error is thrown to the caller.
        dataStore.insert(patientFeaturesList).blockingGet();

    }

    @Override
    public Maybe<List<PatientFeature>> load() {
        Maybe maybe;
        try {
            // Selects every PatientFeature with no attribute filter. The Observable of rows is
            // collected into one List, which the Maybe emits once, even when the list is empty.
            maybe = dataStore.select(PatientFeature.class, new QueryAttribute[0]).get().observable().toList().toMaybe();
            Intrinsics.checkExpressionValueIsNotNull(maybe, "dataStore.select(Patient\u2026               .toMaybe()");
        } catch (DatabaseNotOpenException exception) {
            maybe = Maybe.empty();
            Intrinsics.checkExpressionValueIsNotNull(maybe, "Maybe.empty()");
        }
        return maybe;
    }

    @Override
    public void invalidate() {
        Timber.d("Invalidating available patient features");
        // Deletes every PatientFeature row. value() runs the statement right away; the returned
        // count is not used.
        dataStore.delete(PatientFeature.class).get().value();
    }
}
