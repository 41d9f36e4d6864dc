/*
 * Declares what the examination success screen must show: a no-connection dialog, a
 * restoring-connection state, the success message and button clickability.
 */
package eu.ixnerex.brasterandroid.ui.examination.success;

import eu.ixnerex.brasterandroid.ui.base.ConnectionErrorView;

public interface ExaminationSuccessView extends ConnectionErrorView {

    void showNoConnectionDialog();

    void showRestoringConnection();

    void showSuccessMessage();

    void setButtonsClickable(boolean clickable);
}
