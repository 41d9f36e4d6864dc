/*
 * Receives a new numeric value for a body measurement question, paired with that question.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component.factory;

import eu.ixnerex.brasterandroid.ui.examination.preparation.model.BodyMeasurementQuestion;

public interface ValueChangeListener {
    void onValueChanged(BodyMeasurementQuestion bodyMeasurementQuestion, double d);
}
