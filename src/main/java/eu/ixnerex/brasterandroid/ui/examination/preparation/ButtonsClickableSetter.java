/*
 * Lets callers toggle clickability on a View that is expected to implement QuestionButtons, and
 * forwards the flag to it.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation;

import android.view.View;

import eu.ixnerex.brasterandroid.ui.examination.preparation.component.QuestionButtons;

public final class ButtonsClickableSetter {
    public static final void setButtonsClickable(View $this$setButtonsClickable, boolean clickable) {
        checkAndSetButtonsClickable($this$setButtonsClickable, clickable);
    }

    private static final void checkAndSetButtonsClickable(View $this$checkAndSetButtonsClickable, boolean clickable) {
        // Any other view type fails at once with IllegalArgumentException rather than being
        // ignored, so callers must pass only QuestionButtons views.
        if (!($this$checkAndSetButtonsClickable instanceof QuestionButtons)) {
            throw new IllegalArgumentException($this$checkAndSetButtonsClickable + " must implement DeactivableButtonsView!");
        } else {
            ((QuestionButtons) $this$checkAndSetButtonsClickable).setButtonsClickable(clickable);
        }
    }
}
