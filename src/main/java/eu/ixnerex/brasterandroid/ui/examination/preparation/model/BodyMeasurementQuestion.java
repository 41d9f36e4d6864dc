/*
 * A BMI-step question that records which body measure it asks for; it has no explanation and
 * starts enabled.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.model;

public class BodyMeasurementQuestion extends Question {

    private BodyMeasure measuredPart;

    public BodyMeasurementQuestion(int year, int month, int day, BodyMeasure measuredPart) {
        super(year, month, day, null, PreparationStep.BMI, true);
        this.measuredPart = measuredPart;
    }

    public BodyMeasurementQuestion() {
        // -1 fills the year, month and day, and the measure stays null until setMeasuredPart is
        // called.
        this(-1, -1, -1, null);
    }

    public final void setMeasuredPart(BodyMeasure measuredPart) {
        this.measuredPart = measuredPart;
    }

    public final BodyMeasure getMeasuredPart() {
        return measuredPart;
    }
}
