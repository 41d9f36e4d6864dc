package eu.ixnerex.brasterandroid.patientfeatures;

import eu.ixnerex.brasterandroid.crypto.DatabaseNotOpenException;

import h.b.Maybe;
import h.c.Persistable;
import h.c.u.QueryAttribute;
import h.c.x.ReactiveEntityStore;

import j.f0.d.Intrinsics;

import java.util.List;

import n.a.Timber;

public final class PatientFeatureRepositoryImpl implements PatientFeatureRepository {

    private final ReactiveEntityStore<Persistable> dataStore;

    public PatientFeatureRepositoryImpl(ReactiveEntityStore<Persistable> dataStore) {
        Intrinsics.checkParameterIsNotNull(dataStore, "dataStore");
        this.dataStore = dataStore;
    }

    @Override
    public void save(List<? extends PatientFeature> patientFeaturesList) {
        Intrinsics.checkParameterIsNotNull(patientFeaturesList, "patientFeaturesList");
        Timber.a("Storing patient features " + patientFeaturesList);
        // Writes the whole list and blocks on the second call until the store finishes, so save
        // returns only after the rows are written.
        dataStore.c(patientFeaturesList).c();

    }

    @Override
    public Maybe<List<PatientFeature>> load() {
        Maybe maybe;
        try {
            // Selects every stored PatientFeature and gathers them into one list, so an empty
            // table yields an empty list rather than an empty Maybe.
            maybe = dataStore.select(PatientFeature.class, new QueryAttribute[0]).get().c().toList().toMaybe();
            Intrinsics.checkExpressionValueIsNotNull(maybe, "dataStore.select(Patient\u2026               .toMaybe()");
        } catch (DatabaseNotOpenException exception) {
            maybe = Maybe.empty();
            Intrinsics.checkExpressionValueIsNotNull(maybe, "Maybe.empty()");
        }
        return maybe;
    }

    @Override
    public void invalidate() {
        Timber.a("Invalidating available patient features");
        // Runs the whole-type operation on PatientFeature synchronously and blocks for its result
        // before returning.
        dataStore.a(PatientFeature.class).get().value();
    }
}
