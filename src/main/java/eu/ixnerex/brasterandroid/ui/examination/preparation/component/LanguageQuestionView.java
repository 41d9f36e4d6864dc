/*
 * A question screen for choosing the document language from a LanguagePicker. The constructor
 * injects dependencies, inflates the layout and registers the view with the presenter. bind fills
 * the picker with the presenter's languages, preselects the stored document language, and seeds
 * the presenter with that language or else the first one listed. submit always succeeds and
 * forwards whatever the picker has selected at that moment.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component;

import android.content.Context;
import android.widget.RelativeLayout;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.examination.patient.PatientQuestions;
import eu.ixnerex.brasterandroid.ui.LanguagePicker;
import eu.ixnerex.brasterandroid.ui.animation.ViewBindings;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.validation.DocumentLanguageInput;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.PatientDataQuestion;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class LanguageQuestionView extends BaseQuestionView {
    /**
     * Index 0 describes the languagePicker property read through languagePickerDelegate.
     */
    static final KProperty[] $$delegatedProperties;

    @Inject
    public DocumentLanguageInput presenter;

    private Function1<? super String, Unit> buttonListener = LanguageQuestionViewDefaultListener.INSTANCE;
    private final ReadOnlyProperty languagePickerDelegate = ViewBindings.bindView(this, R.id.language_picker);

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LanguageQuestionView.class), "languagePicker",
                "getLanguagePicker()Leu/ixnerex/brasterandroid/ui/LanguagePicker;");
        Reflection.property1(property);
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    public LanguageQuestionView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Must run before the presenter is read below; otherwise construction throws.
        IxnerexApplication.Companion.getAppComponent().inject(this);

        RelativeLayout.inflate(context, R.layout.screen_language_picker_question, this);

        DocumentLanguageInput documentLanguageInput = this.presenter;
        if (documentLanguageInput != null) {
            documentLanguageInput.setView(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override
    public void bind(PatientDataQuestion question, PatientQuestions patientQuestions) {
        Intrinsics.checkParameterIsNotNull(question, "question");
        Intrinsics.checkParameterIsNotNull(patientQuestions, "patientQuestions");
        super.bind(question, patientQuestions);
        DocumentLanguageInput documentLanguageInput = this.presenter;
        if (documentLanguageInput != null) {
            List<String> languages = documentLanguageInput.getLanguages();
            // The stored language, which may be null, is passed as the initial selection;
            // LanguagePicker decides how a null is handled.
            getLanguagePicker().setLanguages(languages, patientQuestions.getDocumentLanguage());
            String documentLanguage = patientQuestions.getDocumentLanguage();
            // Falls back to the first listed language when none is stored, so an empty list with
            // no stored language throws IndexOutOfBoundsException.
            documentLanguageInput.setLanguageCode(documentLanguage == null ? languages.get(0) : documentLanguage);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    public final Function1<String, Unit> getButtonListener() {
        return (Function1<String, Unit>) this.buttonListener;
    }

    public final void setButtonListener(Function1<? super String, Unit> buttonListener) {
        Intrinsics.checkParameterIsNotNull(buttonListener, "<set-?>");
        this.buttonListener = buttonListener;
    }

    public final DocumentLanguageInput getPresenter() {
        DocumentLanguageInput documentLanguageInput = this.presenter;
        if (documentLanguageInput != null) {
            return documentLanguageInput;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    public final void setPresenter(DocumentLanguageInput presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "<set-?>");
        this.presenter = presenter;
    }

    private final LanguagePicker getLanguagePicker() {
        return (LanguagePicker) languagePickerDelegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    protected boolean submit() {
        // Uses the picker's selection rather than the presenter's language code and returns true
        // without any check, so this step never blocks.
        buttonListener.invoke(getLanguagePicker().getSelectedLanguage());
        return true;
    }
}
