/*
 * Lets the dependency injector assign the presenter field of DataEntryQuestionView directly; this
 * works because that field is public and not final.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component;

import eu.ixnerex.brasterandroid.ui.examination.preparation.component.validation.ExaminationIdPresenter;

public final class DataEntryQuestionMembersInjector {
  public static void injectPatientDataPresenter(DataEntryQuestionView instance,
      ExaminationIdPresenter patientDataPresenter) {
    instance.patientDataPresenter = patientDataPresenter;
  }
}
