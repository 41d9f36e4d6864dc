/*
 * Lets the dependency injector assign the public presenter field of DatePickerQuestionView,
 * without going through a constructor parameter.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component;

import eu.ixnerex.brasterandroid.ui.examination.preparation.component.validation.DateOfBirthInput;

public final class DatePickerQuestionMembersInjector {
  public static void injectPatientDataPresenter(DatePickerQuestionView instance,
      DateOfBirthInput patientDataPresenter) {
    instance.patientDataPresenter = patientDataPresenter;
  }
}
