/*
 * Sets the activity's presenter field directly; getFlowPresenter throws until this has run.
 */
package eu.ixnerex.brasterandroid.ui.sending.searchpatient;

public final class PatientSearchActivityInjector {
   public PatientSearchActivityInjector() {
   }

   public static void injectPresenter(ExaminationSendingPatientSearchActivity activity, ExaminationSendingPatientPresenter presenter) {
      activity.presenter1 = presenter;
   }
}
