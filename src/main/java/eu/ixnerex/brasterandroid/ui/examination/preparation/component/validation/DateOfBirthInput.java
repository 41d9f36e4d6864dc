/*
 * Holds the typed date of birth and makes the question buttons clickable only while it is not
 * blank. setDateOfBirth stores the text and then refreshes the buttons, so setView must be called
 * first.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component.validation;

import timber.log.Timber;

import eu.ixnerex.brasterandroid.ui.examination.preparation.component.QuestionButtons;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DateOfBirthInput {
    public QuestionButtons view;
    /**
     * Empty at start, so the buttons stay disabled until text arrives.
     */
    private String dateOfBirth = "";

    private final void updateButtons() {
        boolean isValid = hasDateOfBirth();
        Timber.v("Is date of birth valid? " + isValid);
        QuestionButtons questionButtons = view;
        // Throws when setDateOfBirth runs before setView.
        if (questionButtons == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        questionButtons.setButtonsClickable(isValid);
    }

    public final String getDateOfBirth() {
        return dateOfBirth;
    }

    public final boolean hasDateOfBirth() {
        // Only blankness is checked: "" and "   " are invalid, while any other text in any format
        // passes.
        return !StringsKt.isBlank(dateOfBirth);
    }

    public final void setView(QuestionButtons questionButtons) {
        Intrinsics.checkParameterIsNotNull(questionButtons, "<set-?>");
        view = questionButtons;
    }

    public final void setDateOfBirth(String dateOfBirth) {
        Intrinsics.checkParameterIsNotNull(dateOfBirth, "dateOfBirth");
        Timber.v("Updating date of birth " + dateOfBirth + ' ');
        this.dateOfBirth = dateOfBirth;
        updateButtons();
    }
}
