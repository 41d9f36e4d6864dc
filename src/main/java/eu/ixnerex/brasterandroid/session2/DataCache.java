/*
 * Keeps session-wide reference data in memory. refresh() fills it from five repositories, and
 * plain getters and Rx wrappers read it back. refresh() zips one load from each repository and,
 * only when all five return a value, passes them to storeAll(), which replaces the profile and
 * then each list in turn. Each list field is created once in the constructor and afterwards only
 * cleared and refilled in place, so a list returned by a getter keeps reflecting later refreshes
 * and resets. The initialized flag is separate from the data: only markInitialized() sets it and
 * reset() clears it.
 */
package eu.ixnerex.brasterandroid.session2;

import eu.ixnerex.brasterandroid.model.UserProfile;

import eu.ixnerex.brasterandroid.configuration.ConfigurationItem;
import eu.ixnerex.brasterandroid.configuration.ConfigurationStore;
import eu.ixnerex.brasterandroid.session2.documentlanguage.DocumentLanguage;
import eu.ixnerex.brasterandroid.session2.documentlanguage.DocumentLanguageRepository;
import eu.ixnerex.brasterandroid.patientfeatures.PatientFeature;
import eu.ixnerex.brasterandroid.patientfeatures.PatientFeatureRepository;
import eu.ixnerex.brasterandroid.features.units.unitnames.UnitName;
import eu.ixnerex.brasterandroid.features.units.unitnames.UnitNamesRepository;
import eu.ixnerex.brasterandroid.profile.ProductLine;
import eu.ixnerex.brasterandroid.profile.UnitSystem;
import eu.ixnerex.brasterandroid.profile.UserProfileRepository;
import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.functions.Function5;

import kotlin.Unit;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A cache class holding data required at any point of the app runtime: the user profile, unit names,
 * patient features, configuration items and document languages.
 *
 * The data is loaded by {@link #refresh()} and kept in RAM; {@link #reset()} clears all of it
 * except the document languages.
 */
public class DataCache {
    private final ConfigurationStore configurationItemsRepository;
    private final DocumentLanguageRepository documentLanguageRepository;
    private final PatientFeatureRepository patientFeatureRepository;
    private final UnitNamesRepository unitNamesRepository;
    private final UserProfileRepository userProfileRepository;
    /**
     * refresh() never touches this flag, so loading data alone does not make isInitialized()
     * return true.
     */
    private boolean initialized;
    private CopyOnWriteArrayList<ConfigurationItem> configurations;
    private CopyOnWriteArrayList<DocumentLanguage> documentLanguages;
    private CopyOnWriteArrayList<UnitName> unitNames;
    /**
     * Null until a refresh stores a profile, and null again after reset().
     */
    private UserProfile userProfile;
    private CopyOnWriteArrayList<PatientFeature> patientFeatures;

    public DataCache(
            UserProfileRepository userProfileRepository,
            UnitNamesRepository unitNamesRepository,
            PatientFeatureRepository patientFeatureRepository,
            ConfigurationStore configurationItemsRepository,
            DocumentLanguageRepository documentLanguageRepository) {

        this.userProfileRepository = userProfileRepository;
        this.unitNamesRepository = unitNamesRepository;
        this.patientFeatureRepository = patientFeatureRepository;
        this.configurationItemsRepository = configurationItemsRepository;
        this.documentLanguageRepository = documentLanguageRepository;

        // These four lists are never reassigned after construction, and every later update mutates
        // them in place, which keeps references handed out earlier valid.
        this.unitNames = new CopyOnWriteArrayList();
        this.patientFeatures = new CopyOnWriteArrayList();
        this.configurations = new CopyOnWriteArrayList();
        this.documentLanguages = new CopyOnWriteArrayList();
    }

    /**
     * An empty list leaves the previous features in place, so a refresh that returns no features
     * keeps the old ones. Clearing and refilling happen under the lock on this instance, the same
     * lock reset() and the other setters take, so two writers cannot interleave their copies.
     */
    private void setPatientFeatures(List<? extends PatientFeature> patientFeatures) {
        if (!patientFeatures.isEmpty()) {
            synchronized (this) {
                this.patientFeatures.clear();
                this.patientFeatures.addAll(patientFeatures);
            }
        }
    }

    /**
     * Same replace-unless-empty rule as setPatientFeatures, applied to the unit names.
     */
    private void setUnitNames(List<? extends UnitName> unitNames) {
        if (!unitNames.isEmpty()) {
            synchronized (this) {
                this.unitNames.clear();
                this.unitNames.addAll(unitNames);
            }
        }
    }

    /**
     * These accessors hold the lock only while reading the field and return the live list itself,
     * not a copy, so later setter calls and reset() show up in it.
     */
    private CopyOnWriteArrayList<ConfigurationItem> getSynchronizedConfigurations() {
        synchronized (this) {
            return this.configurations;
        }
    }

    private CopyOnWriteArrayList<DocumentLanguage> getSynchronizedDocumentLanguages() {
        synchronized (this) {
            return this.documentLanguages;
        }
    }

    private CopyOnWriteArrayList<PatientFeature> getSynchronizedPatientFeatures() {
        synchronized (this) {
            return this.patientFeatures;
        }
    }

    private CopyOnWriteArrayList<UnitName> getSynchronizedUnitNames() {
        synchronized (this) {
            return this.unitNames;
        }
    }

    /**
     * Returns null before the first refresh that stores a profile and after reset().
     */
    private UserProfile getSynchronizedUserProfile() {
        synchronized (this) {
            return this.userProfile;
        }
    }

    public CopyOnWriteArrayList<PatientFeature> getPatientFeatures() {
        return this.getSynchronizedPatientFeatures();
    }

    /**
     * The result is the profile's acclimatisation time. It is null when no profile is cached.
     */
    public Integer getUserAcclimatizationTime() {
        UserProfile profile = this.getSynchronizedUserProfile();
        // the value is returned only when the product line is not pro-premium
        return profile != null ? (ProductLine.Companion.parse(profile.getProductLine()).isProPremium() ? null : profile.getAcclimatisationTime()) : null;
    }

    /**
     * Deferred, so the profile is read at each subscription rather than when this method is
     * called, and a refresh or reset in between is seen by the subscriber.
     */
    public Maybe<UserProfile> loadUserProfile() {
        Maybe maybe = Maybe.defer((Callable)(new Callable() {
            @Override
            public final Maybe<UserProfile> call() {
                return ObservableUtilsKt.maybeOf(DataCache.this.getSynchronizedUserProfile());
            }
        }));
        return maybe;
    }

    public Maybe<CopyOnWriteArrayList<UnitName>> getUnitNamesMaybe() {
        // Not deferred, but the list is only mutated in place, so subscribers still see its
        // current contents, including an empty list after reset().
        Maybe<CopyOnWriteArrayList<UnitName>> maybe = Maybe.just(this.getSynchronizedUnitNames());
        return maybe;
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    public void markInitialized() {
        this.initialized = true;
    }

    public Completable refresh() {
        // Zip calls the zipper only if every one of the five loads emits a value. If any completes
        // empty, nothing is stored and the cache keeps its old data. If any fails, the returned
        // Completable fails with that error. After ignoreElements, both the stored case and the
        // empty case end as plain completion.
        Completable completable = Maybe.zip(this.userProfileRepository.load(), this.unitNamesRepository.getUnitNames(), this.patientFeatureRepository.load(), this.configurationItemsRepository.getAll(), this.documentLanguageRepository.loadLanguages(), new Function5() {
            @Override
            public Object apply(Object profile, Object units, Object features, Object configs, Object languages) {
                storeAll((UserProfile) profile, (List) units, (List) features, (List) configs, (List) languages);
                return Unit.INSTANCE;
            }

            // Typed bridge that forwards the cast values to the outer storeAll().
            public final void storeAll(UserProfile userProfile,
                                       List<? extends UnitName> unitNames,
                                       List<? extends PatientFeature> patientFeatures,
                                       List<? extends ConfigurationItem> configurations,
                                       List<? extends DocumentLanguage> documentLanguages) {
                DataCache.this.storeAll(userProfile, unitNames, patientFeatures, configurations, documentLanguages);
            }
        }).toObservable().switchIfEmpty(Observable.just(Unit.INSTANCE)).ignoreElements();
        return completable;
    }

    private  void setDocumentLanguages(List<? extends DocumentLanguage> documentLanguages) {
        if (!documentLanguages.isEmpty()) {
            synchronized (this) {
                this.documentLanguages.clear();
                this.documentLanguages.addAll(documentLanguages);
            }
        }
    }

    /**
     * Writes the profile first, then features, configurations, languages and unit names. Each
     * setter locks separately, so a reader running between them can see a new profile next to old
     * lists. The profile is always replaced, while each list is kept when its new value is empty.
     */
    private void storeAll(UserProfile userProfile,
                          List<? extends UnitName> unitNames,
                          List<? extends PatientFeature> patientFeatures,
                          List<? extends ConfigurationItem> configurations,
                          List<? extends DocumentLanguage> documentLanguages) {
        this.setUserProfile(userProfile);
        this.setPatientFeatures(patientFeatures);
        this.setConfigurations(configurations);
        this.setDocumentLanguages(documentLanguages);
        this.setUnitNames(unitNames);
    }

    public CopyOnWriteArrayList<DocumentLanguage> getDocumentLanguages() {

        return this.getSynchronizedDocumentLanguages();
    }

    public UnitSystem getCountrySettings() {

        UnitSystem.Companion companion = UnitSystem.Companion;
        UserProfile profile = this.getSynchronizedUserProfile();
        // With no cached profile the parser receives null, and the result is whatever UnitSystem's
        // parse returns for null.
        return companion.parse(profile != null ? profile.getMeasurementSystem() : null);
    }

    // emits the first cached unit name with the given id, or completes empty when there is none
    private Maybe<UnitName> findUnitNameOfType(int id) {
        // Deferred, so each subscription searches the unit names cached at that moment.
        Maybe maybe = Maybe.defer((Callable)(new Callable() {
            @Override
            public final Maybe<UnitName> call() {
                Maybe result;
                try {
                    // A CopyOnWriteArrayList iterator walks a snapshot, so a concurrent refresh or
                    // reset cannot break this loop midway.
                    Iterator iterator = DataCache.this.getSynchronizedUnitNames().iterator();
                    Object element;
                    do {
                        if (!iterator.hasNext()) {
                            // Running out of elements throws, and the catch below turns that into
                            // an empty Maybe. For example, with cached ids 3 and 7, id 7 emits the
                            // second entry and id 5 completes empty.
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        element = iterator.next();
                    } while((((UnitName)element).getId() == id ? 1 : 0) == 0);

                    result = Maybe.just(element);
                } catch (NoSuchElementException e) {
                    result = Maybe.empty();
                }
                return result;
            }
        }));
        return maybe;
    }

    /**
     * Unlike the list setters there is no empty check, so the stored profile is always replaced by
     * the argument.
     */
    private  void setUserProfile(UserProfile profile) {
        synchronized (this) {
            this.userProfile = profile;
            Unit unit = Unit.INSTANCE;
        }
    }

    public CopyOnWriteArrayList<ConfigurationItem> getConfigurations() {
        return this.getSynchronizedConfigurations();
    }

    private  void setConfigurations(List<? extends ConfigurationItem> configurations) {
        // Same replace-unless-empty rule as the other list setters, so an empty configuration load
        // keeps the previous items.
        if (!configurations.isEmpty()) {
            synchronized (this) {
                this.configurations.clear();
                this.configurations.addAll(configurations);
            }
        }


    }

    public Maybe<UnitName> getUnitNameOfType(int id) {
        return this.findUnitNameOfType(id);
    }

    /**
     * Holding the lock keeps a concurrent setter from refilling a list partway through the reset.
     * Lists are cleared in place, so references already handed out become empty rather than stale.
     */
    public void reset() {
        synchronized (this) {
            this.initialized = false;
            this.userProfile = (UserProfile)null;
            this.unitNames.clear();
            this.patientFeatures.clear();
            this.configurations.clear();
            Unit unit = Unit.INSTANCE;
        }
    }

}
