/*
 * Callbacks the create-patient presenter calls for progress, success, errors and field validity.
 */
package eu.ixnerex.brasterandroid.ui.createpatient;

import eu.ixnerex.brasterandroid.ui.base.ConnectionErrorView;

public interface CreatePatientView extends ConnectionErrorView {
    void resolveError(Throwable throwable);

    void showFieldsValid(boolean fieldsValid);

    void showSuccess();

    void showProgress();
}
