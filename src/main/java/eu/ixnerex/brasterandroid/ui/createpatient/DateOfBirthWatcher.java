/*
 * Revalidates the form after every edit of the date-of-birth field, including text set by the date
 * picker. It passes the new date text together with the current ID and language text to the
 * presenter.
 */
package eu.ixnerex.brasterandroid.ui.createpatient;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import eu.ixnerex.brasterandroid.databinding.CreatePatientFormBaseBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only afterTextChanged does work; the other two TextWatcher callbacks are empty.
 */
public final class DateOfBirthWatcher implements TextWatcher {
    final CreatePatientFormBaseBinding binding;
    final CreatePatientActivity activity;

    public DateOfBirthWatcher(CreatePatientFormBaseBinding binding, CreatePatientActivity activity) {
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
     * The date comes from the edited text s, while the other two values are read from the binding,
     * so validation always sees all three current values.
     */
    @Override
    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        CreatePatientPresenter presenter = CreatePatientActivity.getPresenter(activity);
        AppCompatEditText externalPatientId = binding.externalPatientIdField;
        Intrinsics.checkNotNullExpressionValue(externalPatientId, "externalPatientId");
        String externalPatientIdText = String.valueOf(externalPatientId.getText());
        String dateOfBirthText = s.toString();
        AppCompatEditText documentLanguage = binding.documentLanguageField;
        Intrinsics.checkNotNullExpressionValue(documentLanguage, "documentLanguage");
        presenter.validateFields(externalPatientIdText, dateOfBirthText, String.valueOf(documentLanguage.getText()));
    }
}
