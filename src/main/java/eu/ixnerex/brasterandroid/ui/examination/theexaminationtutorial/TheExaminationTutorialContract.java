/*
 * View interface the presenter drives: everything in ConnectionErrorView plus showing a
 * stacked-button dialog, which the activity does by attaching a TutorialDialog.
 */
package eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial;

import eu.ixnerex.brasterandroid.ui.base.ConnectionErrorView;
import eu.ixnerex.brasterandroid.ui.dialog.DialogDefinition;

public interface TheExaminationTutorialContract extends ConnectionErrorView {
    void showStackedButtonDialog(DialogDefinition stackedButtonDialogDefinition);
}
