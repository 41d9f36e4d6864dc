/*
 * A picker-step question for the period length. It holds the selected length, a default read from
 * Settings at construction, and an optional warning. A nested Companion exposes the
 * irregular-cycle answer id, which the static initializer copies from Settings once, when the
 * class loads.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.model;

import eu.ixnerex.brasterandroid.Settings;

/**
 * Asks for the period length. A warning can be attached.
 */
public class CyclePickerQuestion extends Question {

    public static final Companion companion = new Companion();

    private static final int irregularCycleAnswerId;

    private int selectedPeriodLength;

    private int defaultPeriodLength;

    private Warning warning;

    public CyclePickerQuestion(int year, int month, int day, Warning warning) {
        super(year, month, day, null, PreparationStep.PICKER, true);
        this.warning = warning;
        this.defaultPeriodLength = Settings.survey.default_period_length;
        // -1 marks that no length has been selected yet.
        this.selectedPeriodLength = -1;
    }

    public CyclePickerQuestion() {
        this(-1, -1, -1, null);
    }

    public final int getSelectedPeriodLength() {
        return selectedPeriodLength;
    }

    public final int getDefaultPeriodLength() {
        return defaultPeriodLength;
    }

    public final Warning getWarning() {
        return warning;
    }

    public final void setWarning(Warning warning) {
        this.warning = warning;
    }

    public static final class Companion {

        public final int getIrregularCycleAnswerId() {
            return irregularCycleAnswerId;
        }

        /**
         * The constructor is private, so only the static companion field holds an instance.
         */
        private Companion() {
        }

    }

    static {
        // The value is unboxed into the int field; a null here would throw during class loading
        // and make the class unusable.
        Integer answerId = Settings.survey.answers.irregular_cycle_answer_id;
        irregularCycleAnswerId = answerId;
    }
}
