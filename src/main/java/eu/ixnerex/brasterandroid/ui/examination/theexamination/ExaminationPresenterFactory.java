/*
 * Dagger factory that builds an ExaminationPresenter from twenty providers. Eighteen feed the
 * constructor through newInstance; the last two, the connection manager and the mobile data limit
 * service, are set afterwards through BaseMobileDataPresenterMembersInjector. create only stores
 * the providers, while get() reads every provider on each call and returns a new presenter each
 * time.
 */
package eu.ixnerex.brasterandroid.ui.examination.theexamination;

import eu.ixnerex.brasterandroid.analytics.AnalyticsTracker;
import eu.ixnerex.brasterandroid.session2.SessionCleaner;
import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsStore;
import eu.ixnerex.brasterandroid.credentials.DeviceRegistrationInteractor;
import eu.ixnerex.brasterandroid.session2.datalimit.MobileDataLimitService;
import eu.ixnerex.brasterandroid.touchdown.impl.DefaultTouchdownLayoutProvider;
import eu.ixnerex.brasterandroid.model.connection.ConnectionManager;
import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcess;
import eu.ixnerex.brasterandroid.di.state.flow.process.ProcessStateMachine;
import eu.ixnerex.brasterandroid.examination.step.StepHandlerResolver;
import eu.ixnerex.brasterandroid.examination.verification.flow.selector.StepTransitionSelector;
import eu.ixnerex.brasterandroid.settings.AppSettings;
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager;
import eu.ixnerex.brasterandroid.ui.base2.BaseMobileDataPresenterMembersInjector;
import eu.ixnerex.device.DeviceController;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ExaminationPresenterFactory implements Factory<ExaminationPresenter> {
  /**
   * Supplies the navigator whose openSuccessScreen finishExamination calls.
   */
  private final Provider<ExaminationNavigator> navigatorProvider;
  private final Provider<ExaminationFlow> examinationFlowControllerProvider;
  private final Provider<DeviceController> deviceControllerProvider;
  private final Provider<ExaminationProcess> examinationProcessProvider;
  /**
   * Supplies the touchdown layout provider that is passed on as examinationDefinitionRepository;
   * parameter name and type differ, so trace it by type and position.
   */
  private final Provider<DefaultTouchdownLayoutProvider> examinationDefinitionRepositoryProvider;
  /**
   * Supplies the StepTransitionSelector, which is also the third type argument of the presenter's
   * base class.
   */
  private final Provider<StepTransitionSelector> examinationProcessTransitionFactoryProvider;
  private final Provider<SessionCleaner> repositoryInvalidatorProvider;
  /**
   * The two Scheduler providers share a type, so only position tells them apart:
   * ioSchedulerProvider fills the ioScheduler argument and mainThreadSchedulerProvider fills
   * mainThreadScheduler.
   */
  private final Provider<Scheduler> ioSchedulerProvider;
  private final Provider<Scheduler> mainThreadSchedulerProvider;
  private final Provider<com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent>> lifecycleProviderProvider;
  private final Provider<AnalyticsTracker> answersLoggerProvider;
  /**
   * Supplies an ExaminationDeviceManager, passed on under the name wifiConnectionManager.
   */
  private final Provider<ExaminationDeviceManager> wifiConnectionManagerProvider;
  private final Provider<DeviceCredentialsStore> deviceCredentialsRepositoryProvider;
  /**
   * Provides the ProcessStateMachine that the presenter both hands to its base class and keeps for
   * finishExamination.
   */
  private final Provider<ProcessStateMachine> activityProcessStepProvider;
  /**
   * Provides the repository the presenter reads patient answers from and stores the
   * examination-started event into.
   */
  private final Provider<ExaminationIngredientsRepository> examinationIngredientsRepositoryProvider;
  /**
   * Supplies the DeviceRegistrationInteractor, passed on under the name devicesSynchronizer.
   */
  private final Provider<DeviceRegistrationInteractor> devicesSynchronizerProvider;
  /**
   * Supplies AppSettings, passed to the base presenter as debugSettings.
   */
  private final Provider<AppSettings> debugSettingsProvider;
  /**
   * Provides the resolver that getStepHandler delegates every step to; it is the only constructor
   * argument the base class does not receive.
   */
  private final Provider<StepHandlerResolver> examinationStepHandlerFactoryProvider;
  /**
   * This provider and the next are not constructor inputs; get() uses them only after the
   * presenter exists, injecting through BaseMobileDataPresenterMembersInjector.
   */
  private final Provider<ConnectionManager> connectionManagerProvider;
  private final Provider<MobileDataLimitService> mobileDataLimitServiceProvider;

  /**
   * Only stores the providers; none is called here, so nothing is built until get() runs.
   */
  public ExaminationPresenterFactory(Provider<ExaminationNavigator> navigatorProvider,
      Provider<ExaminationFlow> examinationFlowControllerProvider,
      Provider<DeviceController> deviceControllerProvider,
      Provider<ExaminationProcess> examinationProcessProvider,
      Provider<DefaultTouchdownLayoutProvider> examinationDefinitionRepositoryProvider, Provider<StepTransitionSelector> examinationProcessTransitionFactoryProvider, Provider<SessionCleaner> repositoryInvalidatorProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainThreadSchedulerProvider, Provider<com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent>> lifecycleProviderProvider, Provider<AnalyticsTracker> answersLoggerProvider, Provider<ExaminationDeviceManager> wifiConnectionManagerProvider, Provider<DeviceCredentialsStore> deviceCredentialsRepositoryProvider, Provider<ProcessStateMachine> activityProcessStepProvider, Provider<ExaminationIngredientsRepository> examinationIngredientsRepositoryProvider, Provider<DeviceRegistrationInteractor> devicesSynchronizerProvider, Provider<AppSettings> debugSettingsProvider, Provider<StepHandlerResolver> examinationStepHandlerFactoryProvider, Provider<ConnectionManager> connectionManagerProvider, Provider<MobileDataLimitService> mobileDataLimitServiceProvider) {
    this.navigatorProvider = navigatorProvider;
    this.examinationFlowControllerProvider = examinationFlowControllerProvider;
    this.deviceControllerProvider = deviceControllerProvider;
    this.examinationProcessProvider = examinationProcessProvider;
    this.examinationDefinitionRepositoryProvider = examinationDefinitionRepositoryProvider;
    this.examinationProcessTransitionFactoryProvider = examinationProcessTransitionFactoryProvider;
    this.repositoryInvalidatorProvider = repositoryInvalidatorProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.lifecycleProviderProvider = lifecycleProviderProvider;
    this.answersLoggerProvider = answersLoggerProvider;
    this.wifiConnectionManagerProvider = wifiConnectionManagerProvider;
    this.deviceCredentialsRepositoryProvider = deviceCredentialsRepositoryProvider;
    this.activityProcessStepProvider = activityProcessStepProvider;
    this.examinationIngredientsRepositoryProvider = examinationIngredientsRepositoryProvider;
    this.devicesSynchronizerProvider = devicesSynchronizerProvider;
    this.debugSettingsProvider = debugSettingsProvider;
    this.examinationStepHandlerFactoryProvider = examinationStepHandlerFactoryProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.mobileDataLimitServiceProvider = mobileDataLimitServiceProvider;
  }

  @Override
  public ExaminationPresenter get() {
    // Argument order mirrors the presenter constructor exactly; providers of the same type, such
    // as the two schedulers, would still compile if swapped, so keep them aligned by position.
    ExaminationPresenter instance = newInstance(navigatorProvider.get(), examinationFlowControllerProvider.get(), deviceControllerProvider.get(), examinationProcessProvider.get(), examinationDefinitionRepositoryProvider.get(), examinationProcessTransitionFactoryProvider.get(), repositoryInvalidatorProvider.get(), ioSchedulerProvider.get(), mainThreadSchedulerProvider.get(), lifecycleProviderProvider.get(), answersLoggerProvider.get(), wifiConnectionManagerProvider.get(), deviceCredentialsRepositoryProvider.get(), activityProcessStepProvider.get(), examinationIngredientsRepositoryProvider.get(), devicesSynchronizerProvider.get(), debugSettingsProvider.get(), examinationStepHandlerFactoryProvider.get());
    // Member injection has to follow construction because these two values are not constructor
    // parameters; a presenter built through newInstance alone does not get them from this factory.
    BaseMobileDataPresenterMembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    // Both injections finish before the presenter is returned, so a caller of get() receives it
    // with both values already set by this factory.
    BaseMobileDataPresenterMembersInjector.injectMobileDataLimitRepository(instance, mobileDataLimitServiceProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the twenty providers; it reads none of them and injects nothing.
   */
  public static ExaminationPresenterFactory create(Provider<ExaminationNavigator> navigatorProvider, Provider<ExaminationFlow> examinationFlowControllerProvider, Provider<DeviceController> deviceControllerProvider, Provider<ExaminationProcess> examinationProcessProvider, Provider<DefaultTouchdownLayoutProvider> examinationDefinitionRepositoryProvider, Provider<StepTransitionSelector> examinationProcessTransitionFactoryProvider, Provider<SessionCleaner> repositoryInvalidatorProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainThreadSchedulerProvider, Provider<com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent>> lifecycleProviderProvider, Provider<AnalyticsTracker> answersLoggerProvider, Provider<ExaminationDeviceManager> wifiConnectionManagerProvider, Provider<DeviceCredentialsStore> deviceCredentialsRepositoryProvider, Provider<ProcessStateMachine> activityProcessStepProvider, Provider<ExaminationIngredientsRepository> examinationIngredientsRepositoryProvider, Provider<DeviceRegistrationInteractor> devicesSynchronizerProvider, Provider<AppSettings> debugSettingsProvider, Provider<StepHandlerResolver> examinationStepHandlerFactoryProvider, Provider<ConnectionManager> connectionManagerProvider, Provider<MobileDataLimitService> mobileDataLimitServiceProvider) {
    return new ExaminationPresenterFactory(navigatorProvider, examinationFlowControllerProvider, deviceControllerProvider, examinationProcessProvider, examinationDefinitionRepositoryProvider, examinationProcessTransitionFactoryProvider, repositoryInvalidatorProvider, ioSchedulerProvider, mainThreadSchedulerProvider, lifecycleProviderProvider, answersLoggerProvider, wifiConnectionManagerProvider, deviceCredentialsRepositoryProvider, activityProcessStepProvider, examinationIngredientsRepositoryProvider, devicesSynchronizerProvider, debugSettingsProvider, examinationStepHandlerFactoryProvider, connectionManagerProvider, mobileDataLimitServiceProvider);
  }

  /**
   * Builds the presenter from ready values with no member injection; setting the connection
   * manager and mobile data limit service is left to the caller.
   */
  public static ExaminationPresenter newInstance(ExaminationNavigator navigator,
      ExaminationFlow examinationFlowController, DeviceController deviceController,
      ExaminationProcess examinationProcess, DefaultTouchdownLayoutProvider examinationDefinitionRepository, StepTransitionSelector examinationProcessTransitionFactory, SessionCleaner repositoryInvalidator, Scheduler ioScheduler, Scheduler mainThreadScheduler, com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider, AnalyticsTracker answersLogger, ExaminationDeviceManager wifiConnectionManager, DeviceCredentialsStore deviceCredentialsRepository, ProcessStateMachine activityProcessStep, ExaminationIngredientsRepository examinationIngredientsRepository, DeviceRegistrationInteractor devicesSynchronizer, AppSettings debugSettings, StepHandlerResolver examinationStepHandlerFactory) {
    // The last argument, the step handler resolver, stays with ExaminationPresenter; the other
    // seventeen are forwarded by it to the base presenter constructor.
    return new ExaminationPresenter(navigator, examinationFlowController, deviceController, examinationProcess, examinationDefinitionRepository, examinationProcessTransitionFactory, repositoryInvalidator, ioScheduler, mainThreadScheduler, lifecycleProvider, answersLogger, wifiConnectionManager, deviceCredentialsRepository, activityProcessStep, examinationIngredientsRepository, devicesSynchronizer, debugSettings, examinationStepHandlerFactory);
  }
}
