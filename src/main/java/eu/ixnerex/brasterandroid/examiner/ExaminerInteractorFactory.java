/*
 * Builds ExaminerInteractor instances for dagger by holding one javax.inject Provider per
 * constructor dependency. On each get call it pulls a value from every provider and passes them,
 * in constructor order, to newInstance. create is the static entry point that wraps seven
 * providers into a factory. newInstance lets code that already holds the dependencies build an
 * interactor directly. The factory keeps no interactor, so every get call constructs a new one,
 * while whether the dependencies are shared or fresh depends on how each provider was bound.
 */
package eu.ixnerex.brasterandroid.examiner;

import eu.ixnerex.brasterandroid.session2.DataCache;
import eu.ixnerex.brasterandroid.session2.FlagHolder;
import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsStore;
import eu.ixnerex.brasterandroid.session2.examiner.productline.ProductLineMapper;
import eu.ixnerex.brasterandroid.profile.selectedbraster.SelectedIxnerexRepository;
import eu.ixnerex.brasterandroid.selectedunit.SelectedUnitRepository;
import eu.ixnerex.brasterandroid.sync.UnsentExaminationRepository;

public final class ExaminerInteractorFactory implements dagger.internal.Factory<ExaminerInteractor> {
    /**
     * Providers are stored instead of resolved values, so each dependency is looked up when get
     * runs, not when the factory is built.
     */
    private final javax.inject.Provider<SelectedUnitRepository> unitRepositoryProvider;
    private final javax.inject.Provider<SelectedIxnerexRepository> ixnerexRepositoryProvider;
    private final javax.inject.Provider<DeviceCredentialsStore> credentialsRepositoryProvider;
    private final javax.inject.Provider<UnsentExaminationRepository> unsentExaminationRepositoryProvider;
    private final javax.inject.Provider<DataCache> applicationDataModelProvider;
    private final javax.inject.Provider<ProductLineMapper> examinerContextHelperProvider;
    private final javax.inject.Provider<FlagHolder> timeSyncDataModelProvider;

    @Override
    public ExaminerInteractor get() {
        return newInstance(this.unitRepositoryProvider.get(),
                this.ixnerexRepositoryProvider.get(),
                this.credentialsRepositoryProvider.get(),
                this.unsentExaminationRepositoryProvider.get(),
                this.applicationDataModelProvider.get(),
                this.examinerContextHelperProvider.get(),
                this.timeSyncDataModelProvider.get());
    }

    public ExaminerInteractorFactory(javax.inject.Provider<SelectedUnitRepository> unitRepositoryProvider,
                                     javax.inject.Provider<SelectedIxnerexRepository> ixnerexRepositoryProvider,
                                     javax.inject.Provider<DeviceCredentialsStore> credentialsRepositoryProvider,
                                     javax.inject.Provider<UnsentExaminationRepository> unsentExaminationRepositoryProvider,
                                     javax.inject.Provider<DataCache> applicationDataModelProvider,
                                     javax.inject.Provider<ProductLineMapper> examinerContextHelperProvider,
                                     javax.inject.Provider<FlagHolder> timeSyncDataModelProvider) {
        this.unitRepositoryProvider = unitRepositoryProvider;
        this.ixnerexRepositoryProvider = ixnerexRepositoryProvider;
        this.credentialsRepositoryProvider = credentialsRepositoryProvider;
        this.unsentExaminationRepositoryProvider = unsentExaminationRepositoryProvider;
        this.applicationDataModelProvider = applicationDataModelProvider;
        this.examinerContextHelperProvider = examinerContextHelperProvider;
        this.timeSyncDataModelProvider = timeSyncDataModelProvider;
    }

    /**
     * A plain constructor call, usable wherever all seven dependencies are already at hand.
     */
    public static ExaminerInteractor newInstance(final SelectedUnitRepository unitRepository,
                                                 final SelectedIxnerexRepository ixnerexRepository,
                                                 final DeviceCredentialsStore credentialsRepository,
                                                 final UnsentExaminationRepository unsentExaminationRepository,
                                                 final DataCache applicationDataModel,
                                                 final ProductLineMapper examinerContextHelper,
                                                 final FlagHolder timeSyncDataModel) {
        return new ExaminerInteractor(unitRepository, ixnerexRepository, credentialsRepository,
                unsentExaminationRepository, applicationDataModel, examinerContextHelper,
                timeSyncDataModel);
    }

    /**
     * Only stores the providers; none of them is invoked until get is called.
     */
    public static ExaminerInteractorFactory create(javax.inject.Provider<SelectedUnitRepository> unitRepository,
                                                   javax.inject.Provider<SelectedIxnerexRepository> ixnerexRepository,
                                                   javax.inject.Provider<DeviceCredentialsStore> credentialsRepository,
                                                   javax.inject.Provider<UnsentExaminationRepository> unsentExaminationRepository,
                                                   javax.inject.Provider<DataCache> applicationDataModel,
                                                   javax.inject.Provider<ProductLineMapper> examinerContextHelper,
                                                   javax.inject.Provider<FlagHolder> timeSyncDataModel) {
        return new ExaminerInteractorFactory(unitRepository, ixnerexRepository,
                credentialsRepository, unsentExaminationRepository, applicationDataModel,
                examinerContextHelper, timeSyncDataModel);
    }
}
