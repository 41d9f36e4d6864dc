/*
 * Dagger factory that builds an ExaminationIngredientsRepository from two injected providers.
 * get() asks each provider for a value on every call and passes the date format first and the
 * storage second, matching the repository constructor, so each call returns a new repository.
 * newInstance lets generated code build one from values it already holds.
 */
package eu.ixnerex.brasterandroid.examination;

import eu.ixnerex.brasterandroid.examination2.PreferenceStorage;

import java.text.SimpleDateFormat;

public final class ExaminationIngredientsRepositoryFactory implements dagger.internal.Factory<ExaminationIngredientsRepository> {
    private final javax.inject.Provider<PreferenceStorage> restoreRepositoryProvider;
    private final javax.inject.Provider<SimpleDateFormat> simpleDateFormatProvider;

    public ExaminationIngredientsRepositoryFactory(javax.inject.Provider<SimpleDateFormat> provider, javax.inject.Provider<PreferenceStorage> provider2) {
        this.simpleDateFormatProvider = provider;
        this.restoreRepositoryProvider = provider2;
    }

    public static ExaminationIngredientsRepositoryFactory create(javax.inject.Provider<SimpleDateFormat> provider, javax.inject.Provider<PreferenceStorage> provider2) {
        return new ExaminationIngredientsRepositoryFactory(provider, provider2);
    }

    public static ExaminationIngredientsRepository newInstance(SimpleDateFormat simpleDateFormat, PreferenceStorage preferenceStorage) {
        return new ExaminationIngredientsRepository(simpleDateFormat, preferenceStorage);
    }

    @Override
    public ExaminationIngredientsRepository get() {
        return newInstance(this.simpleDateFormatProvider.get(), this.restoreRepositoryProvider.get());
    }
}
