package eu.ixnerex.brasterandroid.examiner;

import eu.ixnerex.brasterandroid.session2.DataCache;
import eu.ixnerex.brasterandroid.session2.FlagHolder;
import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsStore;
import eu.ixnerex.brasterandroid.session2.examiner.productline.ProductLineMapper;
import eu.ixnerex.brasterandroid.profile.selectedbraster.SelectedIxnerexRepository;
import eu.ixnerex.brasterandroid.selectedunit.SelectedUnitRepository;
import eu.ixnerex.brasterandroid.sync.UnsentExaminationRepository;

/**
 * Builds ExaminerInteractor instances from one provider per dependency.
 */
public final class ExaminerInteractorFactory implements f.c.b<ExaminerInteractor> {
    private final i.a.a<SelectedUnitRepository> unitRepositoryProvider;
    private final i.a.a<SelectedIxnerexRepository> ixnerexRepositoryProvider;
    private final i.a.a<DeviceCredentialsStore> credentialsRepositoryProvider;
    private final i.a.a<UnsentExaminationRepository> unsentExaminationRepositoryProvider;
    private final i.a.a<DataCache> applicationDataModelProvider;
    private final i.a.a<ProductLineMapper> examinerContextHelperProvider;
    private final i.a.a<FlagHolder> timeSyncDataModelProvider;

    /**
     * Every call asks each provider for a value and builds a new interactor from them. Interactors
     * are not reused by this method.
     */
    @Override
    public ExaminerInteractor get() {
        // The arguments follow the ExaminerInteractor constructor's parameter order. Swapping two
        // arguments of the same type would compile but wire the wrong dependency.
        return newInstance(this.unitRepositoryProvider.get(),
                this.ixnerexRepositoryProvider.get(),
                this.credentialsRepositoryProvider.get(),
                this.unsentExaminationRepositoryProvider.get(),
                this.applicationDataModelProvider.get(),
                this.examinerContextHelperProvider.get(),
                this.timeSyncDataModelProvider.get());
    }

    public ExaminerInteractorFactory(i.a.a<SelectedUnitRepository> unitRepositoryProvider,
                                     i.a.a<SelectedIxnerexRepository> ixnerexRepositoryProvider,
                                     i.a.a<DeviceCredentialsStore> credentialsRepositoryProvider,
                                     i.a.a<UnsentExaminationRepository> unsentExaminationRepositoryProvider,
                                     i.a.a<DataCache> applicationDataModelProvider,
                                     i.a.a<ProductLineMapper> examinerContextHelperProvider,
                                     i.a.a<FlagHolder> timeSyncDataModelProvider) {
        this.unitRepositoryProvider = unitRepositoryProvider;
        this.ixnerexRepositoryProvider = ixnerexRepositoryProvider;
        this.credentialsRepositoryProvider = credentialsRepositoryProvider;
        this.unsentExaminationRepositoryProvider = unsentExaminationRepositoryProvider;
        this.applicationDataModelProvider = applicationDataModelProvider;
        this.examinerContextHelperProvider = examinerContextHelperProvider;
        this.timeSyncDataModelProvider = timeSyncDataModelProvider;
    }

    /**
     * Builds the interactor directly from dependencies already obtained, with no providers
     * involved.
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
     * Static entry point that only forwards its arguments to the constructor. The provider order
     * is the same as in newInstance.
     */
    public static ExaminerInteractorFactory create(i.a.a<SelectedUnitRepository> unitRepository,
                                                   i.a.a<SelectedIxnerexRepository> ixnerexRepository,
                                                   i.a.a<DeviceCredentialsStore> credentialsRepository,
                                                   i.a.a<UnsentExaminationRepository> unsentExaminationRepository,
                                                   i.a.a<DataCache> applicationDataModel,
                                                   i.a.a<ProductLineMapper> examinerContextHelper,
                                                   i.a.a<FlagHolder> timeSyncDataModel) {
        return new ExaminerInteractorFactory(unitRepository, ixnerexRepository,
                credentialsRepository, unsentExaminationRepository, applicationDataModel,
                examinerContextHelper, timeSyncDataModel);
    }
}
