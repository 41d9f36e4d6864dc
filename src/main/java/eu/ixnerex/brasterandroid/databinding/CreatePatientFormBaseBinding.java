/*
 * Holds direct references to the create-patient form's submit button, its circular progress
 * indicator and its three text fields, so screen code can read and change them without looking
 * views up. A concrete subclass finds the views in the inflated layout and passes all of them to
 * the constructor, which keeps only these five.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import at.grabner.circleprogress.CircleProgressView;

import eu.ixnerex.brasterandroid.ui.fonts.MontserratMaterialEditText;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton;

public abstract class CreatePatientFormBaseBinding extends ViewDataBinding {
  @NonNull
  public final MontserratRegularButton createPatientButton;

  @NonNull
  public final CircleProgressView createPatientProgress;

  @NonNull
  public final MontserratMaterialEditText externalPatientIdField;

  @NonNull
  public final MontserratMaterialEditText dateOfBirthField;

  @NonNull
  public final MontserratMaterialEditText documentLanguageField;

  /**
   * Also accepts the layout's two guidelines, the button container and the image, but does not
   * store them, so they are reachable only through the view tree. Parameter names differ from the
   * field names they fill, for example dateOfBirth goes into dateOfBirthField.
   */
  protected CreatePatientFormBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline bottomImageGuideline, LinearLayout buttonContainer,
      MontserratRegularButton createPatientButton, CircleProgressView createPatientProgress,
      MontserratMaterialEditText dateOfBirth, MontserratMaterialEditText documentLanguage,
      MontserratMaterialEditText externalPatientId, AppCompatImageView imagePatient,
      Guideline topImageGuidline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createPatientButton = createPatientButton;
    this.createPatientProgress = createPatientProgress;
    this.externalPatientIdField = externalPatientId;
    this.dateOfBirthField = dateOfBirth;
    this.documentLanguageField = documentLanguage;
  }
}
