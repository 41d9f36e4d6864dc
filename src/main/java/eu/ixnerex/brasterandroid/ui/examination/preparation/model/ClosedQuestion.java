/*
 * A closed-step question holding its list of answer options and an explanation; it starts enabled,
 * and WarningClosedQuestion extends it.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.model;

import java.util.ArrayList;
import java.util.List;

/**
 * User chooses one button from answers.
 * Explanation can be shown.
 */
public class ClosedQuestion extends Question {

    private List<ClosedQuestionAnswer> answers;

    public ClosedQuestion(int year, int month, int day, List<ClosedQuestionAnswer> answers, Explanation explanation) {
        super(year, month, day, explanation, PreparationStep.CLOSED, true);
        this.answers = answers;
    }

    public ClosedQuestion() {
        // The no-argument form starts with an empty, mutable answer list instead of null, and with
        // -1 date parts.
        this(-1, -1, -1, new ArrayList<>(), null);
    }

    public final List<ClosedQuestionAnswer> getAnswers() {
        // Returns the held list itself, so changes made through it alter this question.
        return answers;
    }
}
