/*
 * View contract for the user's examination list, adding a callback that receives the loaded list
 * of unsent examinations.
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting.myexamination;

import eu.ixnerex.brasterandroid.sync.UnsentExamination;
import eu.ixnerex.brasterandroid.ui.examinations.ExaminationsView;

import java.util.List;

public interface MyExaminationView extends ExaminationsView {
    void showUnsentExaminations(List<UnsentExamination> list);
}
