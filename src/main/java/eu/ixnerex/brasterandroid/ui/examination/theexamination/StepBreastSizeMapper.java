/*
 * Turns a patient-answers value into the cup size derived from its breast-size answer;
 * ExaminationPresenter uses the shared INSTANCE.
 */
package eu.ixnerex.brasterandroid.ui.examination.theexamination;

import eu.ixnerex.brasterandroid.examination.CupSize;
import eu.ixnerex.brasterandroid.examination.patient.PatientQuestions;

import io.reactivex.functions.Function;

final class StepBreastSizeMapper<T, R> implements Function<PatientQuestions, CupSize> {
   public static final StepBreastSizeMapper INSTANCE = new StepBreastSizeMapper<>();

   @Override
   public final CupSize apply(PatientQuestions it) {
      return it.getBreastSize().toCupSize();
   }
}
