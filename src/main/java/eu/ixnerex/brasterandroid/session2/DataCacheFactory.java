/*
 * Dagger factory for DataCache. It holds one Provider per repository, and on each get() it reads
 * every provider once and builds a new DataCache through newInstance(), which calls the DataCache
 * constructor directly. create() only wraps the providers and reads none of them. The parameter
 * order in the constructor, create() and newInstance() is profile, unit names, patient features,
 * configurations and document languages, which matches DataCache's constructor. newInstance()
 * passes its arguments by position, so this order must stay the same across all of them.
 */
package eu.ixnerex.brasterandroid.session2;

import dagger.internal.Factory;

import eu.ixnerex.brasterandroid.configuration.ConfigurationStore;
import eu.ixnerex.brasterandroid.session2.documentlanguage.DocumentLanguageRepository;
import eu.ixnerex.brasterandroid.patientfeatures.PatientFeatureRepository;
import eu.ixnerex.brasterandroid.features.units.unitnames.UnitNamesRepository;
import eu.ixnerex.brasterandroid.profile.UserProfileRepository;

import javax.inject.Provider;

public final class DataCacheFactory implements Factory<DataCache> {
    private final Provider<ConfigurationStore> configurationItemsProvider;
    private final Provider<DocumentLanguageRepository> documentLanguageProvider;
    private final Provider<PatientFeatureRepository> patientFeatureProvider;
    private final Provider<UnitNamesRepository> unitNamesProvider;
    private final Provider<UserProfileRepository> userProfileProvider;

    public DataCacheFactory(Provider<UserProfileRepository> userProfileProvider, Provider<UnitNamesRepository> unitNamesProvider, Provider<PatientFeatureRepository> patientFeatureProvider, Provider<ConfigurationStore> configurationItemsProvider, Provider<DocumentLanguageRepository> documentLanguageProvider) {

        this.userProfileProvider = userProfileProvider;
        this.unitNamesProvider = unitNamesProvider;
        this.patientFeatureProvider = patientFeatureProvider;
        this.configurationItemsProvider = configurationItemsProvider;
        this.documentLanguageProvider = documentLanguageProvider;
    }

    public static  DataCacheFactory create(Provider<UserProfileRepository> userProfileProvider, Provider<UnitNamesRepository> unitNamesProvider, Provider<PatientFeatureRepository> patientFeatureProvider, Provider<ConfigurationStore> configurationItemsProvider, Provider<DocumentLanguageRepository> documentLanguageProvider) {

        return new DataCacheFactory(userProfileProvider, unitNamesProvider, patientFeatureProvider, configurationItemsProvider, documentLanguageProvider);
    }

    public static  DataCache newInstance(UserProfileRepository userProfileRepository, UnitNamesRepository unitNamesRepository, PatientFeatureRepository patientFeatureRepository, ConfigurationStore configurationItemsRepository, DocumentLanguageRepository documentLanguageRepository) {

        return new DataCache(userProfileRepository, unitNamesRepository, patientFeatureRepository, configurationItemsRepository, documentLanguageRepository);
    }

    @Override
    public DataCache get() {
        // Each call asks every provider again and returns a separate DataCache. Whether two caches
        // share repositories is therefore decided by the providers, not here.
        return newInstance(this.userProfileProvider.get(), this.unitNamesProvider.get(), this.patientFeatureProvider.get(), this.configurationItemsProvider.get(), this.documentLanguageProvider.get());
    }
}
