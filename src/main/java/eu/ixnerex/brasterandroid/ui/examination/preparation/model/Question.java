/*
 * Abstract base for every preparation question, holding date parts, an optional explanation, a
 * step type fixed at construction, and mutable answered and enabled flags. Each subclass passes
 * its own PreparationStep and enabled value to the constructor.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.model;

public abstract class Question {

    private int year;

    private int month;

    private int day;

    /**
     * The constructor never sets this flag, so it takes Java's default false and a new question
     * counts as unanswered until setAnswered(true).
     */
    private boolean answered;

    private boolean enabled;

    private Explanation explanation;

    private PreparationStep type;

    public Question(int year, int month, int day, Explanation explanation, PreparationStep type, boolean enabled) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.explanation = explanation;
        this.type = type;
        this.enabled = enabled;
    }

    public final int getYear() {
        return year;
    }

    public final int getMonth() {
        return month;
    }

    public final int getDay() {
        return day;
    }

    public final void setYear(int year) {
        this.year = year;
    }

    public final void setMonth(int month) {
        this.month = month;
    }

    public final void setDay(int day) {
        this.day = day;
    }

    public final Explanation getExplanation() {
        return explanation;
    }

    public final void setExplanation(Explanation explanation) {
        this.explanation = explanation;
    }

    /**
     * getType is the only getter that is not final, and type has no setter, so the step kind stays
     * as constructed unless a subclass overrides this getter.
     */
    public PreparationStep getType() {
        return type;
    }

    public final boolean isAnswered() {
        return answered;
    }

    public final void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
