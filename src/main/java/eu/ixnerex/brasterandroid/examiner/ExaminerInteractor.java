/*
 * Gives the examiner screens one access point for examination counts and limits, cable and
 * measurement flags, credentials and unsent examinations, plus direct reads of lists cached in
 * DataCache. Several Maybe methods build on getUserProfile and getSelectedUnit. getProductLine
 * maps the profile's raw product line through ProductLineMapper. getExaminationCount and
 * getTestExaminationsAvailable branch on that result, reading the selected unit for PRO_PREMIUM
 * and the profile for every other line. The offline limit, cable and measurement queries read the
 * profile first and fall back to the selected unit through switchIfEmpty. All fields are final, so
 * the interactor holds no mutable state of its own.
 */
package eu.ixnerex.brasterandroid.examiner;

import eu.ixnerex.brasterandroid.model.UserProfile;
import eu.ixnerex.brasterandroid.session2.DataCache;
import eu.ixnerex.brasterandroid.session2.FlagHolder;
import eu.ixnerex.brasterandroid.configuration.ConfigurationItem;
import eu.ixnerex.brasterandroid.credentials.IxnerexCredentials;
import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsStore;
import eu.ixnerex.brasterandroid.session2.documentlanguage.DocumentLanguage;
import eu.ixnerex.brasterandroid.session2.examiner.productline.ProductLineMapper;
import eu.ixnerex.brasterandroid.patientfeatures.PatientFeature;
import eu.ixnerex.brasterandroid.profile.ProductLine;
import eu.ixnerex.brasterandroid.profile.UnitSystem;
import eu.ixnerex.brasterandroid.profile.selectedbraster.SelectedIxnerexRepository;
import eu.ixnerex.brasterandroid.selectedunit.SelectedUnitRepository;
import eu.ixnerex.brasterandroid.features.units.unitnames.UnitName;
import eu.ixnerex.brasterandroid.sync.UnsentExamination;
import eu.ixnerex.brasterandroid.sync.UnsentExaminationRepository;

import io.reactivex.functions.Function;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.concurrent.CopyOnWriteArrayList;

public class ExaminerInteractor {

    /**
     * Supplies the selected unit id that getSelectedUnit and fetchExaminations turn into a unit or
     * its unsent examinations.
     */
    private final SelectedUnitRepository unitRepository;
    private final SelectedIxnerexRepository ixnerexRepository;
    private final DeviceCredentialsStore credentialsRepository;
    private final UnsentExaminationRepository unsentExaminationRepository;
    /**
     * Source of the user profile, unit names, document languages, patient features, configurations
     * and the acclimatization time.
     */
    private final DataCache applicationDataModel;
    /**
     * Turns the profile's raw product line into the ProductLine enum, and is also consulted for
     * the offline limit, the cable flag and the acclimatization time.
     */
    private final ProductLineMapper examinerContextHelper;
    /**
     * Read only by getLastTimeSync.
     */
    private final FlagHolder timeSyncDataModel;
    
    public ExaminerInteractor(final SelectedUnitRepository selectedUnitRepository,
                              final SelectedIxnerexRepository selectedIxnerexRepository,
                              final DeviceCredentialsStore deviceCredentialsRepository,
                              final UnsentExaminationRepository unsentExaminationRepository,
                              final DataCache applicationDataModel,
                              final ProductLineMapper examinerContextHelper,
                              final FlagHolder timeSyncDataModel) {
        this.unitRepository = selectedUnitRepository;
        this.ixnerexRepository = selectedIxnerexRepository;
        this.credentialsRepository = deviceCredentialsRepository;
        this.unsentExaminationRepository = unsentExaminationRepository;
        this.applicationDataModel = applicationDataModel;
        this.examinerContextHelper = examinerContextHelper;
        this.timeSyncDataModel = timeSyncDataModel;
    }

    /**
     * Returns DataCache's document-language list as it is.
     */
    public CopyOnWriteArrayList<DocumentLanguage> getUnits() {
        return applicationDataModel.getDocumentLanguages();
    }

    public Maybe<Integer> getExaminationCount() {
        // For PRO_PREMIUM, examinationsAvailable comes from the selected unit, and for every other
        // line from the user profile. Without a loaded profile, the result completes empty.
        Maybe flatMap = getProductLine().flatMap(new Function() {
            @Override
            public Object apply(Object value) {
                // The cast picks the typed overload below; without it the call would resolve to
                // this same method and recurse.
                return apply((ProductLine) value);
            }

            public final Maybe apply(ProductLine userProductLine) {
                Maybe result;
                // Example: a PRO_PREMIUM user whose selected unit reports 12 gets 12, even if the
                // profile holds 3.
                switch (userProductLine) {
                    case PRO_PREMIUM:
                        result = getSelectedUnit().map(UnitIntMapper.INSTANCE);
                        break;

                    default:
                        result = getUserProfile().map(ProfileIntMapper.INSTANCE);
                }

                return result;
            }
        });
        return flatMap;
    }

    public UnitSystem getSettings() {
        return applicationDataModel.getCountrySettings();
    }

    public Maybe<Integer> observeOfflineLimit() {
        // The profile's limit wins. Only when that inner Maybe completes empty does the selected
        // unit's limit take over, or the AppConfig value when the unit's limit is null.
        // getSelectedUnit() is assembled here at once but is subscribed only on fallback.
        Maybe offlineLimit = getUserProfile().flatMap(OfflineLimitMapper.INSTANCE).switchIfEmpty(getSelectedUnit().map(NullableIntMapper.INSTANCE)).map(new Function() {
            @Override
            public Object apply(Object value) {
                return apply((Integer) value);
            }

            public final int apply(Integer it) {
                // Unboxing would throw on null, but RxJava never emits null, so a value is always
                // present here.
                int intValue = it;
                examinerContextHelper.getOfflineLimit(intValue);
                return intValue;
            }
        });
        return offlineLimit;
    }

    /**
     * Returns DataCache's patient-feature list as it is.
     */
    public CopyOnWriteArrayList<PatientFeature> getExaminationRecords() {
        return applicationDataModel.getPatientFeatures();
    }

    public Maybe<ProductLine> getProductLine() {
        // Empty when no profile is loaded; otherwise emits the profile's raw product line
        // translated by ProductLineMapper.
        Maybe productLine = getUserProfile().map(new Function() {
            @Override
            public Object apply(Object value) {
                return apply((UserProfile) value);
            }

            public final ProductLine apply(UserProfile it) {
                return examinerContextHelper.toProductLine(it.getProductLine());
            }
        });
        return productLine;
    }

    public Maybe<IxnerexCredentials> getCredentials() {
        // Two-step lookup in which the observed SSID keys the credential store. The result is
        // empty if either step is empty.
        Maybe credentials = ixnerexRepository.observeSsid().flatMap(new Function() {
            @Override
            public Object apply(Object value) {
                return apply((String) value);
            }

            public final Maybe apply(String it) {
                return credentialsRepository.loadBySsid(it);
            }
        });
        return credentials;
    }

    public Maybe<UnitName> getSelectedUnit() {
        // Resolves the stored unit id to its UnitName through DataCache, and is empty when either
        // lookup is empty.
        Maybe selectedUnit = unitRepository.observeSelectedUnitId().flatMap(new Function() {
            @Override
            public Object apply(Object value) {
                return apply((Integer) value);
            }

            public final Maybe apply(Integer it) {
                return applicationDataModel.getUnitNameOfType(it.intValue());
            }
        });
        return selectedUnit;
    }

    public Observable<UnsentExamination> fetchExaminations() {
        // flatMapObservable turns the single unit id into the stream of that unit's unsent
        // examinations. With no selected id, the stream completes without items.
        Observable examinations = unitRepository.observeSelectedUnitId().flatMapObservable(new Function() {
            @Override
            public Object apply(Object value) {
                return apply((Integer) value);
            }

            public final Observable apply(Integer it) {
                return unsentExaminationRepository.findByUnitId(it);
            }
        });
        return examinations;
    }

    public Maybe<Integer> getTestExaminationsAvailable() {
        // Branches the same way as getExaminationCount, but reads testExaminationsAvailable
        // through Kotlin property references.
        Maybe flatMap = getProductLine().flatMap(new Function() {
            @Override
            public Object apply(Object value) {
                return apply((ProductLine) value);
            }

            public final Maybe apply(ProductLine it) {
                Maybe source;
                kotlin.reflect.KProperty1 property;
                Object propertyValue;
                Object mapper;
                switch (it) {
                    case PRO_PREMIUM:
                        source = getSelectedUnit();
                        property = TestExaminationsAvailableProperty.PROPERTY;
                        propertyValue = property;
                        mapper = propertyValue;
                        // PROPERTY is a Kotlin KProperty1, which is also a Function1, so
                        // FunctionAdapter wraps it to act as an RxJava Function.
                        if (propertyValue != null) {
                            mapper = new FunctionAdapter((kotlin.jvm.functions.Function1) propertyValue);
                        }
                        return source.map((Function) mapper);

                    default:
                        source = getUserProfile();
                        property = ProfileTestExaminationsProperty.PROPERTY;
                        propertyValue = property;
                        mapper = propertyValue;
                        if (propertyValue != null) {
                            mapper = new FunctionAdapter((kotlin.jvm.functions.Function1) propertyValue);
                        }

                        return source.map((Function) mapper);
                }

            }
        });
        return flatMap;
    }

    public Maybe<CopyOnWriteArrayList<UnitName>> getProfileUnits() {
        return applicationDataModel.getUnitNamesMaybe();
    }

    public Maybe<UserProfile> getUserProfile() {
        return applicationDataModel.loadUserProfile();
    }

    /**
     * Reads FlagHolder's flag on each call; nothing is cached here.
     */
    public Boolean getLastTimeSync() {
        return timeSyncDataModel.getFlag();
    }

    public Maybe<Boolean> observeUsbCableSupported() {
        // Uses the same profile-then-unit fallback as observeOfflineLimit, here for
        // useCableConnection. A null unit value is replaced by AppConfig's default cable setting.
        Maybe usbCableSupported = getUserProfile().flatMap(ProfileUsbCableMapper.INSTANCE).switchIfEmpty(getSelectedUnit().map(NullableBooleanMapper.INSTANCE)).map(new Function() {
            @Override
            public Object apply(Object value) {
                return apply((Boolean) value);
            }

            public final boolean apply(Boolean it) {
                boolean booleanValue = it;
                examinerContextHelper.isUsbCableSupported(booleanValue);
                return booleanValue;
            }
        });
        return usbCableSupported;
    }

    public int getAcclimatizationTime() {
        // ProductLineMapper must return non-null here, since intValue() on a null Integer throws
        // NullPointerException.
        Integer acclimatizationTime = examinerContextHelper.getAcclimatizationTime(applicationDataModel.getUserAcclimatizationTime());
        return acclimatizationTime.intValue();
    }

    public Observable<UnsentExamination> getUnsentExaminations() {
        // Unlike fetchExaminations, this covers unsent examinations of all units, not just the
        // selected one.
        return unsentExaminationRepository.findAll();
    }

    public Maybe<Boolean> isMeasurementEnabled() {
        // Reads collectAdditionalData from the profile if that Maybe emits, otherwise from the
        // selected unit, where a null value counts as false. Unlike the other fallbacks, the
        // result is not passed through ProductLineMapper afterwards.
        Maybe measurementEnabled = getUserProfile().flatMap(UsbCableSupportedMapper.INSTANCE).switchIfEmpty(getSelectedUnit().map(FlagMapper.INSTANCE));
        return measurementEnabled;
    }

    public CopyOnWriteArrayList<ConfigurationItem> getIxnerexList() {
        // Returns DataCache's configuration list as it is.
        return applicationDataModel.getConfigurations();
    }
}
