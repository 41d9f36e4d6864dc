/*
 * Dagger members-injection helpers for ExaminationPatientListingActivity. Each static method
 * assigns one dependency straight into a non-private field of the activity. Method and parameter
 * names do not always match the field they fill, so check the field named in the body.
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting.patientexamination;

import dagger.MembersInjector;

import eu.ixnerex.brasterandroid.examination.DialogPresenter;
import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;
import eu.ixnerex.brasterandroid.ui.examinationlisting.myexamination.ExaminationListAdapter;

public final class PatientExaminationActivity_MembersInjector {
  /**
   * Stores the DialogFactory in the activity's viewModelFactory field.
   */
  public static void injectDisplayHelper(ExaminationPatientListingActivity instance,
      DialogFactory displayHelper) {
    instance.viewModelFactory = displayHelper;
  }

  public static void injectPresenter(ExaminationPatientListingActivity instance,
      PatientExaminationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectViewModel(ExaminationPatientListingActivity instance,
      PatientExaminationViewModel viewModel) {
    instance.patientViewModel = viewModel;
  }

  /**
   * Stores the DialogPresenter in examinationInitiatorDialogDisplay.
   */
  public static void injectResourceProvider(ExaminationPatientListingActivity instance,
      DialogPresenter resourceProvider) {
    instance.examinationInitiatorDialogDisplay = resourceProvider;
  }

  /**
   * Stores the ExaminationListAdapter in examinationsAdapter.
   */
  public static void injectMyExaminationNavigator(ExaminationPatientListingActivity instance,
      ExaminationListAdapter myExaminationNavigator) {
    instance.examinationsAdapter = myExaminationNavigator;
  }
}
