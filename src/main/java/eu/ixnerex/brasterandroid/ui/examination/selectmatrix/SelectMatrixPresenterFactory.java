/*
 * Builds a SelectMatrixPresenter by forwarding all twenty-one arguments to its constructor,
 * unchanged and in the same order. The factory holds no state and checks nothing. Each call
 * therefore yields a new presenter, and any null argument reaches the constructor as is.
 */
package eu.ixnerex.brasterandroid.ui.examination.selectmatrix;

import eu.ixnerex.brasterandroid.analytics.AnalyticsTracker;
import eu.ixnerex.brasterandroid.session2.SessionCleaner;
import eu.ixnerex.brasterandroid.presets.DefaultPresetProvider;
import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsStore;
import eu.ixnerex.brasterandroid.credentials.DeviceRegistrationInteractor;
import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.examination.process.ExaminationProcess;
import eu.ixnerex.brasterandroid.di.state.flow.process.ProcessStateMachine;
import eu.ixnerex.brasterandroid.matrix.invalidation.ExaminationStepHandlerRouter;
import eu.ixnerex.brasterandroid.processing.matrix.MatrixSelectionFoil;
import eu.ixnerex.brasterandroid.matrix.transition.MatrixTransitionRouter;
import eu.ixnerex.brasterandroid.settings.AppSettings;
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager;
import eu.ixnerex.brasterandroid.tutorial.TutorialManager;
import eu.ixnerex.device.DeviceController;

import io.reactivex.Scheduler;

public final class SelectMatrixPresenterFactory {
  /**
   * Several parameters share a type: the two Scheduler arguments, for example, can be swapped at a
   * call site and still compile. The call below forwards every argument by position, so
   * _ioScheduler must stay before _mainThreadScheduler, matching the order the constructor is
   * called with here.
   */
  public static SelectMatrixPresenter createPresenter(SelectMatrixFlow prevFlow,
      ExaminationFlow currentFlow, DeviceController deviceController,
      ExaminationProcess examinationProcess, DefaultPresetProvider defaultPresetProvider,
      MatrixTransitionRouter matrixTransitionRouter, SessionCleaner sessionCleaner,
      Scheduler _ioScheduler, Scheduler _mainThreadScheduler,
      com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider, AnalyticsTracker analyticsTracker,
      ExaminationDeviceManager deviceManager, DeviceCredentialsStore deviceCredentialsStore,
      ProcessStateMachine fsm, ExaminationIngredientsRepository ingredientsRepository,
      DeviceRegistrationInteractor interactor, AppSettings appSettings,
      SelectMatrixBase viewData, MatrixSelectionFoil foilSelection,
      ExaminationStepHandlerRouter examinationStepHandlerRouter,
      TutorialManager tutorialManager) {
    // Nothing is cached, so two calls give two independent presenters that share the same
    // collaborators.
    return new SelectMatrixPresenter(prevFlow, currentFlow, deviceController,
        examinationProcess, defaultPresetProvider, matrixTransitionRouter, sessionCleaner,
        _ioScheduler, _mainThreadScheduler, lifecycleProvider, analyticsTracker,
        deviceManager, deviceCredentialsStore, fsm, ingredientsRepository, interactor, appSettings,
        viewData, foilSelection, examinationStepHandlerRouter, tutorialManager);
  }
}
