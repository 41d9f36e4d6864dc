/*
 * Drives the main examination screen on top of the shared examination presenter. When subjects are
 * set up it records the start event and starts the step process, it resolves a handler for each
 * step, and it turns patient answers into a cup-size stream. A verification-error step is handed
 * to the view, and every other step uses the base UI. Finishing completes the state machine and
 * then opens the success screen.
 */
package eu.ixnerex.brasterandroid.ui.examination.theexamination;

import eu.ixnerex.brasterandroid.analytics.AnalyticsTracker;
import eu.ixnerex.brasterandroid.session2.SessionCleaner;
import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsStore;
import eu.ixnerex.brasterandroid.credentials.DeviceRegistrationInteractor;
import eu.ixnerex.brasterandroid.touchdown.impl.DefaultTouchdownLayoutProvider;
import eu.ixnerex.brasterandroid.examination.CupSize;
import eu.ixnerex.brasterandroid.examination.ExaminationEvent;
import eu.ixnerex.brasterandroid.examination.ExaminationEventType;
import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcess;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcessStep;
import eu.ixnerex.brasterandroid.main.examination.flow.step.ProgressStep;
import eu.ixnerex.brasterandroid.di.state.flow.process.ProcessStateMachine;
import eu.ixnerex.brasterandroid.examination.step.StepHandlerResolver;
import eu.ixnerex.brasterandroid.examination.verification.transitions.TransitionsInitializer;
import eu.ixnerex.brasterandroid.examination.verification.flow.selector.StepTransitionSelector;
import eu.ixnerex.brasterandroid.settings.AppSettings;
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager;
import eu.ixnerex.brasterandroid.ui.examination.flow.BaseExaminationPresenter;
import eu.ixnerex.device.DeviceController;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.Callable;

public final class ExaminationPresenter extends BaseExaminationPresenter<ExaminationView, ExaminationNavigator, StepTransitionSelector> {
  /**
   * The same state machine handed to the base class; finishExamination calls finish on it
   * directly.
   */
  private ProcessStateMachine stepProcess;
  private final ExaminationIngredientsRepository ingredientsRepository;
  /**
   * Picks the handler for each step in getStepHandler.
   */
  private final StepHandlerResolver stepHandlerFactory;

  public ExaminationPresenter(ExaminationNavigator navigator,
      ExaminationFlow examinationFlowController,
      DeviceController deviceController,
      ExaminationProcess examinationProcess,
      DefaultTouchdownLayoutProvider examinationDefinitionRepository, StepTransitionSelector examinationProcessTransitionFactory, SessionCleaner repositoryInvalidator, Scheduler ioScheduler, Scheduler mainThreadScheduler, com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider, AnalyticsTracker answersLogger, ExaminationDeviceManager wifiConnectionManager, DeviceCredentialsStore deviceCredentialsRepository, ProcessStateMachine activityProcessStep, ExaminationIngredientsRepository examinationIngredientsRepository, DeviceRegistrationInteractor devicesSynchronizer, AppSettings debugSettings, StepHandlerResolver examinationStepHandlerFactory) {
    super(navigator, examinationFlowController, deviceController, examinationProcess, examinationDefinitionRepository, examinationProcessTransitionFactory, repositoryInvalidator, ioScheduler, mainThreadScheduler, lifecycleProvider, answersLogger, wifiConnectionManager, deviceCredentialsRepository, activityProcessStep, examinationIngredientsRepository, devicesSynchronizer, debugSettings);
    stepProcess = activityProcessStep;
    ingredientsRepository = examinationIngredientsRepository;
    stepHandlerFactory = examinationStepHandlerFactory;
  }

  @Override
  public Observable<CupSize> subscribeToFlowState() {
    // Emits one CupSize for each patient-answers value the repository emits, using the shared
    // mapper.
    Observable observable = this.ingredientsRepository.observePatient().map(StepBreastSizeMapper.INSTANCE);
    return observable;
  }

  @Override
  public Observable<Boolean> finishExamination() {
    // fromCallable holds back the work: nothing finishes or navigates until something subscribes,
    // and each subscription repeats both steps and emits true.
    Observable observable = Observable.fromCallable(new Callable() {
      @Override
      public Object call() {
        return this.finishProcess();
      }

      public final boolean finishProcess() {
        // The state machine finishes first, then the success screen opens and this activity
        // finishes; if finish throws, the error goes to the subscriber and no navigation happens.
        ExaminationPresenter.this.stepProcess.finish();
        ExaminationPresenter.this.getNavigator().openSuccessScreen();
        return true;
      }
    });
    return observable;
  }

  @Override
  public void onProcessReady() {
    // Called when the process is ready; it only calls the transitions initializer and touches no
    // presenter state.
    TransitionsInitializer.Companion.initialize();
  }

  @Override
  public void initSubjects() {
    super.initSubjects();
    // The start event is stored after super has set up the base subjects and before startProcess
    // runs.
    this.ingredientsRepository.storeExaminationStep(ExaminationEvent.Companion.create(ExaminationEventType.EXAMINATION_STARTED));
    // starts the process with the default callback
    startProcess();
  }

  @Override
  protected ProgressStep getStepHandler(final ExaminationProcessStep step) {
    // Every step is delegated to the resolver; no step is handled here.
    return this.stepHandlerFactory.resolve(step);
  }

  // Verification errors are handled by the view, all other steps by the base presenter
  @Override
  protected Observable<Boolean> updateStepUI(final ExaminationProcessStep processStep) {
    // defer picks the branch when something subscribes, not when the Observable is built, so the
    // view is only asked to wait once a subscriber arrives.
    Observable observable = Observable.defer(new Callable() {
      @Override
      public final Observable<Boolean> call() {
        Observable result;
        switch(processStep.getGraphState()) {
        // Only this state goes to the view; the emitted value then comes from the view's overlay
        // chain, not from the base presenter.
        case VERIFICATION_ERROR:
          result = ExaminationPresenter.this.getView().awaitVerificationError();
          break;
        default:
          // ExaminationPresenter.super reaches the base implementation from inside the anonymous
          // class; a plain updateStepUI call here would loop back into this override.
          result = ExaminationPresenter.super.updateStepUI(processStep);
          break;
        }

        return result;
      }
    });
    return observable;
  }
}
