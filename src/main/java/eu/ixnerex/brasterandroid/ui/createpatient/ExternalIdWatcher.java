/*
 * Revalidates the form after every edit of the external patient ID field. It passes the new ID
 * together with the current date-of-birth and language text to the presenter.
 */
package eu.ixnerex.brasterandroid.ui.createpatient;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import eu.ixnerex.brasterandroid.databinding.CreatePatientFormBaseBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only afterTextChanged reacts; the other TextWatcher callbacks do nothing.
 */
public final class ExternalIdWatcher implements TextWatcher {
    final CreatePatientFormBaseBinding binding;
    final CreatePatientActivity activity;

    public ExternalIdWatcher(CreatePatientFormBaseBinding binding, CreatePatientActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * The ID comes from the edited text s, and the date and language come from the binding. The
     * presenter's verdict reaches the view through showFieldsValid.
     */
    @Override
    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        CreatePatientPresenter presenter = CreatePatientActivity.getPresenter(activity);
        String externalPatientIdText = s.toString();
        AppCompatEditText dateOfBirth = binding.dateOfBirthField;
        Intrinsics.checkNotNullExpressionValue(dateOfBirth, "dateOfBirth");
        String str = String.valueOf(dateOfBirth.getText());
        AppCompatEditText documentLanguage = binding.documentLanguageField;
        Intrinsics.checkNotNullExpressionValue(documentLanguage, "documentLanguage");
        presenter.validateFields(externalPatientIdText, str, String.valueOf(documentLanguage.getText()));
    }
}
