package eu.ixnerex.brasterandroid.ui.examination.preparation;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableInt;

/**
 * Observable state that the preparation layout binds to.
 */
public final class ExaminationPreparationObservables extends BaseObservable {

    /**
     * The counter starts at 0, which QuestionCounterBinder shows as hidden.
     */
    private final ObservableInt questionCounter = new ObservableInt(0);

    /**
     * The value 0 is View.VISIBLE, so this field starts out shown.
     */
    private final ObservableInt firstCycleDayVisibility = new ObservableInt(0);

    /**
     * The survey progress: the number of counted questions passed.
     */
    private final ObservableInt progressValue = new ObservableInt(0);

    public final ObservableInt getProgressValue() {
        return this.progressValue;
    }

    public final ObservableInt getFirstCycleDayVisibility() {
        return this.firstCycleDayVisibility;
    }

    public final ObservableInt getQuestionCounter() {
        return this.questionCounter;
    }
}
