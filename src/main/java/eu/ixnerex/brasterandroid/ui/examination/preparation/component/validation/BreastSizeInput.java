/*
 * Tracks the chosen breast size and makes the question buttons clickable only once a size other
 * than the unspecified value is set. Each setBreastSize call stores the value and then refreshes
 * the buttons, so setView must be called first.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component.validation;

import timber.log.Timber;

import eu.ixnerex.brasterandroid.examination.BreastSize;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.QuestionButtons;

import kotlin.jvm.internal.Intrinsics;

public final class BreastSizeInput {
    public QuestionButtons view;
    /**
     * Starts as the unspecified value, so hasBreastSize is false until a size is chosen.
     */
    private BreastSize breastSize = BreastSize.Companion.getUnspecified();

    private final void updateButtons() {
        boolean isValid = hasBreastSize();
        Timber.v("Is breast size valid? " + isValid);
        QuestionButtons questionButtons = view;
        // Reached when setView was never called: setting a size before attaching the view throws
        // rather than skipping the button update.
        if (questionButtons == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        questionButtons.setButtonsClickable(isValid);
    }

    public final BreastSize getBreastSize() {
        return breastSize;
    }

    public final boolean hasBreastSize() {
        // Compared through equals, so any instance equal to the unspecified value also counts as
        // not chosen.
        return !Intrinsics.areEqual(breastSize, BreastSize.Companion.getUnspecified());
    }

    public final void setView(QuestionButtons questionButtons) {
        Intrinsics.checkParameterIsNotNull(questionButtons, "<set-?>");
        view = questionButtons;
    }

    public final void setBreastSize(BreastSize breastSize) {
        Intrinsics.checkParameterIsNotNull(breastSize, "breastSize");
        Timber.v("Updating breast size " + breastSize + ' ');
        this.breastSize = breastSize;
        updateButtons();
    }
}
