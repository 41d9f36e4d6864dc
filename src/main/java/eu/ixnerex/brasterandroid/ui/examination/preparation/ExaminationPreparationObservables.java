/*
 * Holds two observable integers for data binding. Both start at 0 and are final, so bindings keep
 * watching the same instances.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableInt;

public final class ExaminationPreparationObservables extends BaseObservable {

    private final ObservableInt questionCounter = new ObservableInt(0);

    /**
     * The number of counted questions, which QuestionCounterBinder shows as the total.
     */
    private final ObservableInt firstCycleDayVisibility = new ObservableInt(0);

    public final ObservableInt getFirstCycleDayVisibility() {
        return this.firstCycleDayVisibility;
    }

    /**
     * Callers update the value through the returned object rather than replacing it.
     */
    public final ObservableInt getQuestionCounter() {
        return this.questionCounter;
    }
}
