/*
 * Supplies PatientFeatureRepositoryImpl instances to Dagger. get() takes a ReactiveEntityStore
 * from the provider on each call and passes it to newInstance, so each call builds a new
 * repository. The static create and newInstance methods build the factory, or an instance, without
 * a graph.
 */
package eu.ixnerex.brasterandroid.patientfeatures;

import dagger.internal.Factory;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

import javax.inject.Provider;

public final class PatientFeatureRepositoryFactory implements Factory<PatientFeatureRepositoryImpl> {

    private final Provider<ReactiveEntityStore<Persistable>> repositoryProvider;

    public PatientFeatureRepositoryFactory(Provider<ReactiveEntityStore<Persistable>> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static PatientFeatureRepositoryFactory create(Provider<ReactiveEntityStore<Persistable>> repositoryProvider) {
        return new PatientFeatureRepositoryFactory(repositoryProvider);
    }

    public static PatientFeatureRepositoryImpl newInstance(ReactiveEntityStore<Persistable> dataStore) {
        return new PatientFeatureRepositoryImpl(dataStore);
    }

    @Override
    public PatientFeatureRepositoryImpl get() {
        // The provider is queried on each call, so whether repositories share a store depends on
        // how the store is bound in the graph.
        return newInstance(this.repositoryProvider.get());
    }
}
