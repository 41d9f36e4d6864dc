/*
 * Dagger factory that builds an ExaminationFlow from four providers. get takes one value from each
 * provider at call time and passes them to provideExaminationFlow, so whether dependencies are
 * shared depends on how those providers are bound; the factory keeps no flow of its own. create
 * and the constructor only store the providers. provideExaminationFlow builds a flow directly from
 * values the caller already holds.
 */
package eu.ixnerex.brasterandroid.examination;

import dagger.internal.Factory;
import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.examination2.PreferenceStorage;
import javax.inject.Provider;

public final class ExaminationFlowFactory implements Factory<ExaminationFlow> {
    public ExaminationFlowFactory (javax.inject.Provider<ScreenNavigator> stepOrderProvider, javax.inject.Provider<PreferenceStorage> restoreRepositoryProvider, javax.inject.Provider<ExaminationFlowNavigator> navigatorProvider, Provider<ExaminerInteractor> examinerContextProvider) {
        this.stepOrderProvider = stepOrderProvider;
        this.restoreRepositoryProvider = restoreRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.examinerContextProvider = examinerContextProvider;
    }
    private final javax.inject.Provider<ScreenNavigator> stepOrderProvider;
    private final javax.inject.Provider<PreferenceStorage> restoreRepositoryProvider;
    private final javax.inject.Provider<ExaminationFlowNavigator> navigatorProvider;
    private final javax.inject.Provider<ExaminerInteractor> examinerContextProvider;

    public static ExaminationFlowFactory create(javax.inject.Provider<ScreenNavigator> stepOrderProvider, javax.inject.Provider<PreferenceStorage> restoreRepositoryProvider, javax.inject.Provider<ExaminationFlowNavigator> navigatorProvider, Provider<ExaminerInteractor> examinerContextProvider) {
        return new ExaminationFlowFactory(stepOrderProvider, restoreRepositoryProvider, navigatorProvider, examinerContextProvider);
    }

    /**
     * A null argument makes the ExaminationFlow constructor throw before any field is set.
     */
    public static ExaminationFlow provideExaminationFlow(ScreenNavigator stepOrder, PreferenceStorage restoreRepository, ExaminationFlowNavigator navigator, ExaminerInteractor examinerContext) {
        return new ExaminationFlow(stepOrder, restoreRepository, navigator, examinerContext);
    }

    @Override
    public ExaminationFlow get() {
        // The providers are queried in constructor order, and a new ExaminationFlow is created on
        // every call.
        return provideExaminationFlow(stepOrderProvider.get(), restoreRepositoryProvider.get(), navigatorProvider.get(), examinerContextProvider.get());
    }
}
