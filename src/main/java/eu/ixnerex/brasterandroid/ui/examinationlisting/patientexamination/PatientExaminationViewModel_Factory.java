/*
 * Supplies PatientExaminationViewModel for Dagger. create returns a single shared factory, held
 * lazily by InstanceHolder. get and newInstance build a fresh, separate view model on every call.
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting.patientexamination;

import dagger.internal.Factory;

public final class PatientExaminationViewModel_Factory implements Factory<PatientExaminationViewModel> {
  @Override
  public PatientExaminationViewModel get() {
    return newInstance();
  }

  public static PatientExaminationViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PatientExaminationViewModel newInstance() {
    return new PatientExaminationViewModel();
  }

  private static final class InstanceHolder {
    private static final PatientExaminationViewModel_Factory INSTANCE = new PatientExaminationViewModel_Factory();
  }
}
