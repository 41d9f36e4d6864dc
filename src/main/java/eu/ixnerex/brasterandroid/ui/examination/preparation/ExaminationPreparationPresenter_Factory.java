/*
 * Builds ExaminationPreparationPresenter instances for dependency injection from twenty providers.
 * The constructor only stores the providers. get() forwards them to provideInstance, which
 * resolves each one and calls the presenter constructor. newExaminationPreparationPresenter takes
 * values that are already resolved. Both static methods pass arguments in the same positional
 * order as the presenter constructor. That order is the contract to keep whenever a dependency is
 * added, removed or moved.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import dagger.internal.Factory;
import eu.ixnerex.brasterandroid.analytics.AnalyticsTracker;
import eu.ixnerex.brasterandroid.session2.SessionCleaner;
import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsStore;
import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.examination.patient.PatientQuestionsHolder;
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager;
import eu.ixnerex.brasterandroid.tutorial.TutorialManager;
import eu.ixnerex.brasterandroid.domain.acclimatization.AcclimatizationTimeChecker;
import eu.ixnerex.brasterandroid.domain.acclimatization.AcclimatizationTimerBus;
import eu.ixnerex.brasterandroid.ui.examination.preparation.initiation.TutorialRunner;
import eu.ixnerex.device.DeviceController;

public final class ExaminationPreparationPresenter_Factory implements Factory<ExaminationPreparationPresenter> {
    @Override
    public ExaminationPreparationPresenter get() {
        // Every call builds a fresh presenter and calls get() on all twenty providers. Whether
        // those values are shared depends on the providers' own scoping.
        return provideInstance(presenterCallbackProvider, acclimatizationTimerBusProvider, acclimationFlowControllerProvider, questionNavigatorProvider, examinationPreparationNavigatorProvider, ioSchedulerProvider, mainThreadSchedulerProvider, examinationIngredientsRepositoryProvider, examinationDeviceProvider, sessionCleanerProvider, preparationViewLifecycleProvider, analyticsTrackerProvider, cycleDayValidatorProvider, patientQuestionsHolderProvider, examinationDeviceManagerProvider, credentialsStoreProvider, tutorialRunnerProvider, tutorialManagerProvider, examinerInteractorProvider, acclimatizationTimeCheckerProvider);
    }

    /**
     * The callback is the first constructor argument. PresenterCallback's own onPresenterReady
     * does nothing unless a subclass overrides it.
     */
    private final Provider<PresenterCallback> presenterCallbackProvider;
    /**
     * Supplies the AcclimatizationTimerBus, the second presenter argument.
     * AcclimatizationTimeChecker is a separate dependency and comes last.
     */
    private final Provider<AcclimatizationTimerBus> acclimatizationTimerBusProvider;
    /**
     * The field name speaks of acclimation flow control, but the value it supplies is the
     * ExaminationFlow, passed third.
     */
    private final Provider<ExaminationFlow> acclimationFlowControllerProvider;
    /**
     * QuestionNavigator and ExaminationPreparationNavigator are distinct types, passed fourth and
     * fifth.
     */
    private final Provider<QuestionNavigator> questionNavigatorProvider;
    private final Provider<ExaminationPreparationNavigator> examinationPreparationNavigatorProvider;
    /**
     * The two Scheduler providers share a type and are told apart only by position. Swapping
     * ioSchedulerProvider and mainThreadSchedulerProvider in a call still compiles but hands the
     * presenter each other's scheduler.
     */
    private final Provider<Scheduler> ioSchedulerProvider;
    /**
     * mainThreadSchedulerProvider must stay seventh: it follows ioSchedulerProvider in the
     * constructor and in both static methods.
     */
    private final Provider<Scheduler> mainThreadSchedulerProvider;
    /**
     * The ingredients repository is passed eighth. FirstCycleDayValidatorProvider also reads the
     * product line from this type.
     */
    private final Provider<ExaminationIngredientsRepository> examinationIngredientsRepositoryProvider;
    /**
     * Supplies the DeviceController, which the presenter takes as its ninth argument, after the
     * ingredients repository.
     */
    private final Provider<DeviceController> examinationDeviceProvider;
    /**
     * SessionCleaner is tenth, followed by the lifecycle provider and AnalyticsTracker.
     */
    private final Provider<SessionCleaner> sessionCleanerProvider;
    /**
     * Supplies an rxlifecycle2 LifecycleProvider of ActivityEvent, written with fully qualified
     * type names throughout this class.
     */
    private final Provider<com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent>> preparationViewLifecycleProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    /**
     * Supplies the FirstCycleDayValidatorProvider itself, not a validator. Its selectValidator
     * picks the range-checking or the no-op validator from the product line.
     */
    private final Provider<FirstCycleDayValidatorProvider> cycleDayValidatorProvider;
    /**
     * PatientQuestionsHolder is passed fourteenth, right after the validator provider.
     */
    private final Provider<PatientQuestionsHolder> patientQuestionsHolderProvider;
    /**
     * ExaminationDeviceManager is a different dependency from the DeviceController supplied by
     * examinationDeviceProvider.
     */
    private final Provider<ExaminationDeviceManager> examinationDeviceManagerProvider;
    /**
     * DeviceCredentialsStore is the sixteenth argument, between the device manager and the
     * tutorial runner.
     */
    private final Provider<DeviceCredentialsStore> credentialsStoreProvider;
    /**
     * TutorialRunner and TutorialManager are separate dependencies, passed seventeenth and
     * eighteenth.
     */
    private final Provider<TutorialRunner> tutorialRunnerProvider;
    private final Provider<TutorialManager> tutorialManagerProvider;
    /**
     * ExaminerInteractor is nineteenth, just before the time checker.
     */
    private final Provider<ExaminerInteractor> examinerInteractorProvider;
    /**
     * This is the last argument in all three construction paths. A new dependency needs a field, a
     * constructor parameter and an entry in both static methods and in get().
     */
    private final Provider<AcclimatizationTimeChecker> acclimatizationTimeCheckerProvider;

    /**
     * Creates a presenter from values the caller has already resolved, with no provider lookups,
     * for example to build one outside the injection graph.
     */
    public static ExaminationPreparationPresenter newExaminationPreparationPresenter(PresenterCallback presenterCallback, AcclimatizationTimerBus acclimatizationTimerBus, ExaminationFlow acclimationFlowController, QuestionNavigator questionNavigator, ExaminationPreparationNavigator examinationPreparationNavigator, Scheduler ioScheduler, Scheduler mainThreadScheduler, ExaminationIngredientsRepository examinationIngredientsRepository, DeviceController examinationDevice, SessionCleaner sessionCleaner, com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> preparationViewLifecycle, AnalyticsTracker analyticsTracker, FirstCycleDayValidatorProvider cycleDayValidatorProvider, PatientQuestionsHolder patientQuestionsHolder, ExaminationDeviceManager examinationDeviceManager, DeviceCredentialsStore credentialsStore, TutorialRunner tutorialRunner, TutorialManager tutorialManager, ExaminerInteractor examinerInteractor, AcclimatizationTimeChecker acclimatizationTimeChecker) {
        return new ExaminationPreparationPresenter(presenterCallback, acclimatizationTimerBus, acclimationFlowController, questionNavigator, examinationPreparationNavigator, ioScheduler, mainThreadScheduler, examinationIngredientsRepository, examinationDevice, sessionCleaner, preparationViewLifecycle, analyticsTracker, cycleDayValidatorProvider, patientQuestionsHolder, examinationDeviceManager, credentialsStore, tutorialRunner, tutorialManager, examinerInteractor, acclimatizationTimeChecker);
    }

    /**
     * Resolves the providers in argument order, and each get() runs before the presenter
     * constructor. A provider that throws therefore stops construction before any presenter
     * exists.
     */
    public static ExaminationPreparationPresenter provideInstance(Provider<PresenterCallback> presenterCallbackProvider, Provider<AcclimatizationTimerBus> acclimatizationTimerBusProvider, Provider<ExaminationFlow> acclimationFlowControllerProvider, Provider<QuestionNavigator> questionNavigatorProvider, Provider<ExaminationPreparationNavigator> examinationPreparationNavigatorProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainThreadSchedulerProvider, Provider<ExaminationIngredientsRepository> examinationIngredientsRepositoryProvider, Provider<DeviceController> examinationDeviceProvider, Provider<SessionCleaner> sessionCleanerProvider, Provider<com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent>> preparationViewLifecycleProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<FirstCycleDayValidatorProvider> cycleDayValidatorProvider, Provider<PatientQuestionsHolder> patientQuestionsHolderProvider, Provider<ExaminationDeviceManager> examinationDeviceManagerProvider, Provider<DeviceCredentialsStore> credentialsStoreProvider, Provider<TutorialRunner> tutorialRunnerProvider, Provider<TutorialManager> tutorialManagerProvider, Provider<ExaminerInteractor> examinerInteractorProvider, Provider<AcclimatizationTimeChecker> acclimatizationTimeCheckerProvider) {
        return new ExaminationPreparationPresenter(presenterCallbackProvider.get(), acclimatizationTimerBusProvider.get(), acclimationFlowControllerProvider.get(), questionNavigatorProvider.get(), examinationPreparationNavigatorProvider.get(), ioSchedulerProvider.get(), mainThreadSchedulerProvider.get(), examinationIngredientsRepositoryProvider.get(), examinationDeviceProvider.get(), sessionCleanerProvider.get(), preparationViewLifecycleProvider.get(), analyticsTrackerProvider.get(), cycleDayValidatorProvider.get(), patientQuestionsHolderProvider.get(), examinationDeviceManagerProvider.get(), credentialsStoreProvider.get(), tutorialRunnerProvider.get(), tutorialManagerProvider.get(), examinerInteractorProvider.get(), acclimatizationTimeCheckerProvider.get());
    }

    /**
     * Only stores the providers; no dependency is created until get() is called.
     */
    public ExaminationPreparationPresenter_Factory(Provider<PresenterCallback> presenterCallbackProvider, Provider<AcclimatizationTimerBus> acclimatizationTimerBusProvider, Provider<ExaminationFlow> acclimationFlowControllerProvider, Provider<QuestionNavigator> questionNavigatorProvider, Provider<ExaminationPreparationNavigator> examinationPreparationNavigatorProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainThreadSchedulerProvider, Provider<ExaminationIngredientsRepository> examinationIngredientsRepositoryProvider, Provider<DeviceController> examinationDeviceProvider, Provider<SessionCleaner> sessionCleanerProvider, Provider<com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent>> preparationViewLifecycleProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<FirstCycleDayValidatorProvider> cycleDayValidatorProvider, Provider<PatientQuestionsHolder> patientQuestionsHolderProvider, Provider<ExaminationDeviceManager> examinationDeviceManagerProvider, Provider<DeviceCredentialsStore> credentialsStoreProvider, Provider<TutorialRunner> tutorialRunnerProvider, Provider<TutorialManager> tutorialManagerProvider, Provider<ExaminerInteractor> examinerInteractorProvider, Provider<AcclimatizationTimeChecker> acclimatizationTimeCheckerProvider) {
        this.presenterCallbackProvider = presenterCallbackProvider;
        this.acclimatizationTimerBusProvider = acclimatizationTimerBusProvider;
        this.acclimationFlowControllerProvider = acclimationFlowControllerProvider;
        this.questionNavigatorProvider = questionNavigatorProvider;
        this.examinationPreparationNavigatorProvider = examinationPreparationNavigatorProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
        this.examinationIngredientsRepositoryProvider = examinationIngredientsRepositoryProvider;
        this.examinationDeviceProvider = examinationDeviceProvider;
        this.sessionCleanerProvider = sessionCleanerProvider;
        this.preparationViewLifecycleProvider = preparationViewLifecycleProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.cycleDayValidatorProvider = cycleDayValidatorProvider;
        this.patientQuestionsHolderProvider = patientQuestionsHolderProvider;
        this.examinationDeviceManagerProvider = examinationDeviceManagerProvider;
        this.credentialsStoreProvider = credentialsStoreProvider;
        this.tutorialRunnerProvider = tutorialRunnerProvider;
        this.tutorialManagerProvider = tutorialManagerProvider;
        this.examinerInteractorProvider = examinerInteractorProvider;
        this.acclimatizationTimeCheckerProvider = acclimatizationTimeCheckerProvider;
    }
}
