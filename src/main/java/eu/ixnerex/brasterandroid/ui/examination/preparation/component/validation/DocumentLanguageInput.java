/*
 * Holds the chosen document language code and lets the question buttons be clicked only once a
 * code is set. It also offers the selectable names from the injected provider. setLanguageCode
 * stores the code and refreshes the buttons, which needs setView to have run first.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component.validation;

import timber.log.Timber;

import eu.ixnerex.brasterandroid.domain.examiner.ExaminerNameProvider;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.QuestionButtons;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class DocumentLanguageInput {
    public QuestionButtons view;
    private final ExaminerNameProvider languageProvider;
    private String languageCode;

    public DocumentLanguageInput(ExaminerNameProvider examinerNameProvider) {
        Intrinsics.checkParameterIsNotNull(examinerNameProvider, "languageProvider");
        languageProvider = examinerNameProvider;
        // An empty code means no language is chosen, so hasLanguageCode starts false.
        languageCode = "";
    }

    private final void updateButtons() {
        boolean isValid = hasLanguageCode();
        Timber.v("Is document language valid? " + isValid);
        QuestionButtons questionButtons = view;
        // Throws when setLanguageCode runs before setView.
        if (questionButtons == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        questionButtons.setButtonsClickable(isValid);
    }

    public final void setView(QuestionButtons questionButtons) {
        Intrinsics.checkParameterIsNotNull(questionButtons, "<set-?>");
        view = questionButtons;
    }

    public final boolean hasLanguageCode() {
        // Any non-blank code is accepted; it is not checked against the list from getLanguages.
        return !StringsKt.isBlank(languageCode);
    }

    public final List<String> getLanguages() {
        // Asks the provider on every call and returns its getNames list as is.
        return languageProvider.getNames();
    }

    public final void setLanguageCode(String languageCode) {
        Intrinsics.checkParameterIsNotNull(languageCode, "languageCode");
        Timber.v("Updating document language code " + languageCode + ' ');
        this.languageCode = languageCode;
        updateButtons();
    }
}
