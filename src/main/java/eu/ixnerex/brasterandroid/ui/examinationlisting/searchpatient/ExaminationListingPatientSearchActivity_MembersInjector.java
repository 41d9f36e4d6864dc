/*
 * Dagger members-injection helper that assigns the presenter field of
 * ExaminationListingPatientSearchActivity.
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting.searchpatient;

import dagger.MembersInjector;

public final class ExaminationListingPatientSearchActivity_MembersInjector {
  public static void injectPresenter(ExaminationListingPatientSearchActivity instance,
      ExaminationListingPresenter presenter) {
    instance.presenter = presenter;
  }
}
