/*
 * Builds PatientExaminationPresenter instances for dependency injection through one static method.
 * Its seven dependencies are passed straight through.
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting.patientexamination;

import dagger.internal.Factory;

import eu.ixnerex.brasterandroid.model.ExaminationRepository;
import eu.ixnerex.brasterandroid.examination.ExaminationStartPresenter;
import eu.ixnerex.brasterandroid.search.PatientFeaturesMapper;
import eu.ixnerex.brasterandroid.ui.examination.ObservableStatus;

import io.reactivex.Scheduler;

public final class PatientExaminationPresenter_Factory {
  /**
   * Parameters follow the presenter constructor's order, not the base-class order. Scheduler comes
   * third here, while the base constructor gets it last.
   */
  public static PatientExaminationPresenter newInstance(ExaminationRepository examinationsProvider, ObservableStatus infoPanelViewModel, Scheduler mainThreadScheduler, PatientExaminationNavigator examinationPatientListingNavigator, com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider, ExaminationStartPresenter examinationInitiator, PatientFeaturesMapper patientFeaturesMapper) {
    return new PatientExaminationPresenter(examinationsProvider, infoPanelViewModel, mainThreadScheduler, examinationPatientListingNavigator, lifecycleProvider, examinationInitiator, patientFeaturesMapper);
  }
}
