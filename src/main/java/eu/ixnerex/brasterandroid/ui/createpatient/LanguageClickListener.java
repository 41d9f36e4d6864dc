/*
 * Handles a tap on the document-language field by opening a language picker. It fills the picker
 * with the presenter's available languages and current choice. A picked code is stored in the
 * presenter, and its display name is written into the field, which fires LanguageWatcher and
 * revalidates the form.
 */
package eu.ixnerex.brasterandroid.ui.createpatient;

import android.view.View;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.databinding.CreatePatientFormBaseBinding;
import eu.ixnerex.brasterandroid.service.LanguageNames;
import eu.ixnerex.brasterandroid.ui.animation.ViewAnimKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Holds the form binding to write the language field, and the activity to reach the presenter and
 * the picker.
 */
final class LanguageClickListener implements View.OnClickListener {
    final CreatePatientFormBaseBinding binding;
    final CreatePatientActivity activity;

    LanguageClickListener(CreatePatientFormBaseBinding binding, CreatePatientActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Hides the soft keyboard before the picker opens.
        ViewAnimKt.hideKeyboard(it);
        // Stores the code before updating the field text. The presenter therefore keeps the code,
        // while the field, and so the value LanguageWatcher validates, holds only the display
        // name.
        final class LanguageSelectedHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onLanguageSelected((String) o);
                return Unit.INSTANCE;
            }

            public final void onLanguageSelected(String languageCode) {
                Intrinsics.checkNotNullParameter(languageCode, "languageCode");
                CreatePatientActivity.getPresenter(LanguageClickListener.this.activity).setDocumentLanguage(languageCode);
                LanguageClickListener.this.binding.documentLanguageField.setText(LanguageNames.Companion.getDisplayName(languageCode));
            }

            LanguageSelectedHandler() {
                super(1);
            }
        }

        // The presenter supplies both the list of codes and the currently selected code, so the
        // picker opens on the choice made last.
        CreatePatientActivity.accessShowLanguagePickerDialog(this.activity, R.string.patient_data_document_language_header, new LanguageSelectedHandler(), CreatePatientActivity.getPresenter(this.activity).getDocumentLanguages(), CreatePatientActivity.getPresenter(this.activity).getDocumentLanguage());
    }
}
