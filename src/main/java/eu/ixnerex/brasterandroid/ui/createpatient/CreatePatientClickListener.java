/*
 * Handles a tap on the create-patient button. It locks the form, then asks the presenter to create
 * a patient from the current text of the external ID and date-of-birth fields.
 */
package eu.ixnerex.brasterandroid.ui.createpatient;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import eu.ixnerex.brasterandroid.databinding.CreatePatientFormBaseBinding;

import kotlin.jvm.internal.Intrinsics;

final class CreatePatientClickListener implements View.OnClickListener {
    final CreatePatientFormBaseBinding binding;
    final CreatePatientActivity activity;

    CreatePatientClickListener(CreatePatientFormBaseBinding binding, CreatePatientActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The form is locked before the request starts, so repeated taps cannot send duplicates;
        // the error dialog's callback or the success animation's callback unlocks it.
        this.activity.setFormClickable(false);
        CreatePatientPresenter presenter = CreatePatientActivity.getPresenter(this.activity);
        AppCompatEditText externalPatientId = this.binding.externalPatientIdField;
        Intrinsics.checkNotNullExpressionValue(externalPatientId, "externalPatientId");
        String string = String.valueOf(externalPatientId.getText());
        AppCompatEditText dateOfBirth = this.binding.dateOfBirthField;
        Intrinsics.checkNotNullExpressionValue(dateOfBirth, "dateOfBirth");
        // The language field is not read here; the presenter already holds the code chosen through
        // setDocumentLanguage.
        presenter.createPatient(string, String.valueOf(dateOfBirth.getText()));
    }
}
