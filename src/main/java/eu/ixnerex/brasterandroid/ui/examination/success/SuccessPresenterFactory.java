/*
 * Builds an ExaminationSuccessPresenter in one static call that forwards its fifteen arguments.
 * The class keeps no state, and every call creates a new presenter.
 */
package eu.ixnerex.brasterandroid.ui.examination.success;

import eu.ixnerex.brasterandroid.analytics.AnalyticsTracker;
import eu.ixnerex.brasterandroid.session2.SessionCleaner;
import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsStore;
import eu.ixnerex.brasterandroid.examination2.ExaminationPackageRepository;
import eu.ixnerex.brasterandroid.sync.UnsentExaminationRepository;
import eu.ixnerex.brasterandroid.selectedunit.SelectedUnitRepository;
import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.brasterandroid.network.internet.InternetConnectionChecker;
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager;
import eu.ixnerex.device.DeviceController;

import io.reactivex.Scheduler;

public final class SuccessPresenterFactory {
  /**
   * Each argument goes to the presenter constructor unchanged and in the same position.
   * ioScheduler and mainThreadScheduler are both of type Scheduler, so swapping them still
   * compiles but gives the presenter the wrong threads; keep their order matched to the
   * constructor.
   */
  public static ExaminationSuccessPresenter create(ExaminationSuccessNavigator navigator,
      ExaminationFlow examinationFlowController, DeviceController deviceController, SessionCleaner repositoryInvalidator,
      InternetConnectionChecker internetConnectionChecker, com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider,
      ExaminationPackageRepository examinationPackageRepository, UnsentExaminationRepository unsentExaminationRepository, Scheduler ioScheduler,
      Scheduler mainThreadScheduler, AnalyticsTracker answersLogger, ExaminationDeviceManager wifiConnectionManager,
      ExaminationIngredientsRepository examinationIngredientsRepository, DeviceCredentialsStore deviceCredentialsRepository,
      SelectedUnitRepository selectedUnitRepository) {
    // No argument is checked here; a null reaches the presenter constructor as it is.
    return new ExaminationSuccessPresenter(navigator, examinationFlowController, deviceController, repositoryInvalidator, internetConnectionChecker, lifecycleProvider, examinationPackageRepository, unsentExaminationRepository, ioScheduler, mainThreadScheduler, answersLogger, wifiConnectionManager, examinationIngredientsRepository, deviceCredentialsRepository, selectedUnitRepository);
  }
}
