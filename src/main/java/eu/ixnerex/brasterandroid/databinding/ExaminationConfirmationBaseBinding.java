/*
 * Gives the examination confirmation screen typed access to its root, the patient id and birth
 * date labels, the send button and the test-examination group (container, radio button, image and
 * text). The subclass passes every mapped view to the constructor in a fixed parameter order. The
 * guidelines, the button container, the patient image and the info container are taken in but not
 * kept.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView;

public abstract class ExaminationConfirmationBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout isTestExaminationContainer;

  @NonNull
  public final MontserratRegularTextView patientDateOfBirth;

  @NonNull
  public final MontserratRegularTextView patientId;

  @NonNull
  public final MontserratRegularButton sendExaminationButton;

  @NonNull
  public final RadioButton testExaminationRadioButton;

  @NonNull
  public final AppCompatImageView testImage;

  @NonNull
  public final MontserratLightTextView testText;

  /**
   * Argument order is positional, so the subclass must pass views in exactly this sequence.
   * Several parameters share a type (three LinearLayouts, two Guidelines, two image views), so a
   * swap would still compile but would wire the wrong view.
   */
  protected ExaminationConfirmationBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline bottomImageGuideline, LinearLayout buttonContainer,
      ConstraintLayout rootLayout, AppCompatImageView imagePatient,
      LinearLayout isTestExaminationContainer, MontserratRegularTextView patientDateOfBirth,
      MontserratRegularTextView patientId, LinearLayout patientInfoContainer,
      MontserratRegularButton sendExaminationButton, RadioButton testExaminationRadioButton,
      AppCompatImageView testImage, MontserratLightTextView testText,
      Guideline topImageGuidline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.isTestExaminationContainer = isTestExaminationContainer;
    this.patientDateOfBirth = patientDateOfBirth;
    this.patientId = patientId;
    this.sendExaminationButton = sendExaminationButton;
    this.testExaminationRadioButton = testExaminationRadioButton;
    this.testImage = testImage;
    this.testText = testText;
  }
}
