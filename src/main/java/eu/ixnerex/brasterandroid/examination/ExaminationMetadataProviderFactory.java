/*
 * Dagger factory that creates an ExaminationMetadataProvider from three providers, for the
 * repository, Gson and the application version. get asks each provider for an instance at call
 * time and passes them to newInstance, so every get builds a new ExaminationMetadataProvider.
 * Whether the dependencies themselves are shared depends on the providers given. create and
 * newInstance are static helpers that wrap the two constructors.
 */
package eu.ixnerex.brasterandroid.examination;

import com.google.gson.Gson;

import eu.ixnerex.brasterandroid.service.ApplicationVersionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExaminationMetadataProviderFactory implements Factory<ExaminationMetadataProvider> {
    private final Provider<ApplicationVersionProvider> applicationVersionProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<ExaminationIngredientsRepository> repositoryProvider;

    public ExaminationMetadataProviderFactory(Provider<ExaminationIngredientsRepository> repositoryProvider, Provider<Gson> gsonProvider, Provider<ApplicationVersionProvider> applicationVersionProvider) {
        this.repositoryProvider = repositoryProvider;
        this.gsonProvider = gsonProvider;
        this.applicationVersionProvider = applicationVersionProvider;
    }

    @Override // javax.inject.Provider
    public ExaminationMetadataProvider get() {
        // Providers are queried in constructor order: repository, then Gson, then application
        // version.
        return newInstance(this.repositoryProvider.get(), this.gsonProvider.get(), this.applicationVersionProvider.get());
    }

    public static ExaminationMetadataProvider newInstance(ExaminationIngredientsRepository examinationIngredientsRepository, Gson gson, ApplicationVersionProvider applicationVersionProvider) {
        return new ExaminationMetadataProvider(examinationIngredientsRepository, gson, applicationVersionProvider);
    }

    public static ExaminationMetadataProviderFactory create(Provider<ExaminationIngredientsRepository> repositoryProvider, Provider<Gson> gsonProvider, Provider<ApplicationVersionProvider> applicationVersionProvider) {
        return new ExaminationMetadataProviderFactory(repositoryProvider, gsonProvider, applicationVersionProvider);
    }
}
