/*
 * Holds three text views of a patient examination entry and the PatientExaminationViewModel behind
 * them. A subclass supplies the views in constructor order and implements setViewModel.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.ui.examinationlisting.patientexamination.PatientExaminationViewModel;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView;

public abstract class PatientExaminationBinding extends ViewDataBinding {
  public final MontserratRegularTextView firstText;

  public final MontserratRegularTextView secondText;

  public final MontserratRegularTextView thirdText;

  /**
   * Starts null; it is protected so the subclass that implements setViewModel can keep the model
   * here.
   */
  protected PatientExaminationViewModel viewModel;

  protected PatientExaminationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MontserratRegularTextView firstText, MontserratRegularTextView secondText,
      MontserratRegularTextView thirdText, AppCompatImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  public abstract void setViewModel(PatientExaminationViewModel viewModel);
}
