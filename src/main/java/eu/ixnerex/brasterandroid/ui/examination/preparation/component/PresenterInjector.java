/*
 * Writes the given BreastSizeInput straight into the patientDataPresenter field of a
 * BreastSizePickerView, replacing any earlier value.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component;

import eu.ixnerex.brasterandroid.ui.examination.preparation.component.validation.BreastSizeInput;

// Field injection for BreastSizePickerView
public final class PresenterInjector {

    public static void injectPresenter(BreastSizePickerView breastSizePickerView, BreastSizeInput patientDataPresenter) {
        breastSizePickerView.patientDataPresenter = patientDataPresenter;
    }

}
