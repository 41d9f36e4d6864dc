/*
 * Presenter for one patient's examination list. It extends the shared examinations presenter with
 * patient-specific navigation and examination start. The order of use is: setView binds the view
 * to both the base presenter and the examination initiator. Then onPatientSelected stores the
 * patient that startExamination later needs. The two download methods fetch the first or the next
 * page and log any failure. The position callbacks close the screen through the navigator.
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting.patientexamination;

import eu.ixnerex.brasterandroid.model.ExaminationRepository;
import eu.ixnerex.brasterandroid.examination.ExaminationStartPresenter;
import eu.ixnerex.brasterandroid.examination.patient.SelectedPatient;
import eu.ixnerex.brasterandroid.domain.examination.ExaminationResultData;
import eu.ixnerex.brasterandroid.search.PatientFeaturesMapper;
import eu.ixnerex.brasterandroid.ui.examinations.ExaminationsPresenter;
import eu.ixnerex.brasterandroid.ui.examination.ObservableStatus;

import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;

public final class PatientExaminationPresenter
    extends ExaminationsPresenter<PatientExaminationView> {

  /**
   * Set once in the constructor. It receives the same view as the base presenter in setView.
   */
  private final ExaminationStartPresenter examinationInitiator;
  /**
   * Stays unset until onPatientSelected runs. It is read by startExamination.
   */
  private SelectedPatient selectedPatient;
  private final PatientExaminationNavigator navigator;
  private final PatientFeaturesMapper patientFeaturesMapper;
  private final com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider;

  public PatientExaminationPresenter(ExaminationRepository examinationsProvider,
      ObservableStatus infoPanelViewModel,
      Scheduler mainThreadScheduler,
      PatientExaminationNavigator examinationPatientListingNavigator,
      com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider,
      ExaminationStartPresenter examinationInitiator,
      PatientFeaturesMapper patientFeaturesMapper) {
    // Arguments reach the base constructor before the null checks below run.
    super(examinationsProvider, infoPanelViewModel, lifecycleProvider, mainThreadScheduler);
    Intrinsics.checkParameterIsNotNull(examinationsProvider, "examinationsProvider");
    Intrinsics.checkParameterIsNotNull(infoPanelViewModel, "infoPanelViewModel");
    Intrinsics.checkParameterIsNotNull(mainThreadScheduler, "mainThreadScheduler");
    Intrinsics.checkParameterIsNotNull(examinationPatientListingNavigator, "examinationPatientListingNavigator");
    Intrinsics.checkParameterIsNotNull(lifecycleProvider, "lifecycleProvider");
    Intrinsics.checkParameterIsNotNull(examinationInitiator, "examinationInitiator");
    Intrinsics.checkParameterIsNotNull(patientFeaturesMapper, "patientFeaturesMapper");
    this.navigator = examinationPatientListingNavigator;
    this.lifecycleProvider = lifecycleProvider;
    this.examinationInitiator = examinationInitiator;
    this.patientFeaturesMapper = patientFeaturesMapper;
  }

  public final void onPatientSelected(SelectedPatient selectedPatient) {
    Intrinsics.checkParameterIsNotNull(selectedPatient, "selectedPatient");
    this.selectedPatient = selectedPatient;
    // Passes the chosen patient's id to the object returned by observeAllowance.
    observeAllowance().setPatientId(selectedPatient.getPatientId());
  }

  @Override
  public void onPositionRemoved(int position) {
    // Closes the screen and reports result code 2, which makes the search screen call
    // updateUsbView.
    navigator.finishWithResult(position);

  }

  @Override
  public void openExamination(String resultHref) {
    Intrinsics.checkParameterIsNotNull(resultHref, "resultHref");
    navigator.openDetailsUrl(resultHref);
  }

  /**
   * Turns a string of patient feature ids into their display names through PatientFeaturesMapper.
   */
  public final String mapPatientFeatures(String patientFeaturesIds) {
    Intrinsics.checkParameterIsNotNull(patientFeaturesIds, "patientFeaturesIds");
    return patientFeaturesMapper.resolveNames(patientFeaturesIds);
  }

  public final void startExamination() {
    SelectedPatient selectedPatient = this.selectedPatient;
    // If onPatientSelected has not run yet, this throws UninitializedPropertyAccessException. The
    // following throw null is never reached.
    if (selectedPatient == null) {
      Intrinsics.throwUninitializedPropertyAccessException("selectedPatient");
      throw null;
    }
    examinationInitiator
        .startExamination(lifecycleProvider, selectedPatient);
  }

  @Override
  public io.reactivex.Observable<ExaminationResultData> downloadExaminations() {
    // doOnError only logs: the error still reaches downstream subscribers.
    io.reactivex.Observable<ExaminationResultData> examinations = downloadExaminationsPage()
        .doOnError(ExaminationsErrorLogger.INSTANCE);
    Intrinsics.checkExpressionValueIsNotNull(examinations, "getExaminations()\n      \u2026ations download error\") }");
    return examinations;
  }

  @Override
  public io.reactivex.Observable<ExaminationResultData> createRetryFunction() {
    io.reactivex.Observable<ExaminationResultData> examinations = downloadNextExaminationsPage()
        .doOnError(NextExaminationsErrorLogger.INSTANCE);
    Intrinsics.checkExpressionValueIsNotNull(examinations, "getNextExaminations()\n  \u2026ations download error\") }");
    return examinations;
  }

  @Override
  public void setView(PatientExaminationView view) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    // The same view is given to the base presenter and to the examination initiator, so both call
    // back into one screen.
    super.setView(view);
    examinationInitiator.setView(view);
  }

  @Override
  public void onPositionChanged(int position) {
    // Closes the screen without setting a result, unlike onPositionRemoved.
    navigator.finish(position);
  }
}
