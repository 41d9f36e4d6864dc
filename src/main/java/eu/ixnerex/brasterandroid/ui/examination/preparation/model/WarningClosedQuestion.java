/*
 * A closed question that also holds a warning and the id of the chosen answer.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.model;

import java.util.ArrayList;
import java.util.List;

public class WarningClosedQuestion extends ClosedQuestion {

    private Warning warning;

    private int selectedAnswerId;

    public WarningClosedQuestion(int year, int month, int day, List<ClosedQuestionAnswer> answers, Explanation explanation, Warning warning, int selectedAnswerId) {
        super(year, month, day, answers, explanation);
        this.warning = warning;
        // The selected id is stored as given and kept independent of the answers list.
        this.selectedAnswerId = selectedAnswerId;
    }

    public WarningClosedQuestion() {
        // The default builds an empty answer list, a new Warning object instead of null, and -1 as
        // the selected id.
        this(-1, -1, -1, new ArrayList<>(), null, new Warning(""), -1);
    }

    public final Warning getWarning() {
        return warning;
    }

    public final void setWarning(Warning warning) {
        this.warning = warning;
    }

    public final int getSelectedAnswerId() {
        return selectedAnswerId;
    }

    public final void setSelectedAnswerId(int selectedAnswerId) {
        this.selectedAnswerId = selectedAnswerId;
    }
}
