/*
 * Revalidates the form after every change to the document-language field, which is normally set by
 * the language picker or by the intent prefill. It passes the current ID, date and language text
 * to the presenter.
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
public final class LanguageWatcher implements TextWatcher {
    final CreatePatientFormBaseBinding binding;
    final CreatePatientActivity activity;

    public LanguageWatcher(CreatePatientFormBaseBinding binding, CreatePatientActivity activity) {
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
     * The language value is the field text, so the presenter receives a display name rather than
     * the code stored through setDocumentLanguage.
     */
    @Override
    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        CreatePatientPresenter presenter = CreatePatientActivity.getPresenter(activity);
        AppCompatEditText externalPatientId = binding.externalPatientIdField;
        Intrinsics.checkNotNullExpressionValue(externalPatientId, "externalPatientId");
        String externalPatientIdText = String.valueOf(externalPatientId.getText());
        AppCompatEditText dateOfBirth = binding.dateOfBirthField;
        Intrinsics.checkNotNullExpressionValue(dateOfBirth, "dateOfBirth");
        presenter.validateFields(externalPatientIdText, String.valueOf(dateOfBirth.getText()), s.toString());
    }
}
