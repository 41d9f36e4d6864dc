/*
 * An entry-step question that carries only the button to show; it has no explanation and starts
 * enabled.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.model;

/**
 * Only a button is shown with a text.
 */
public class EntryQuestion extends Question {

    private QuestionButton button;

    public EntryQuestion(int year, int month, int day, QuestionButton button) {
        super(year, month, day, null, PreparationStep.ENTRY, true);
        this.button = button;
    }

    public EntryQuestion() {
        // The date parts are -1 and the button stays null until setButton is called.
        this(-1, -1, -1, null);
    }

    public final QuestionButton getButton() {
        return button;
    }

    public final void setButton(QuestionButton button) {
        this.button = button;
    }
}
