/*
 * Writes an ExaminerInteractor straight into the public examinerContext field;
 * SummaryViewModelFactory.get calls it after construction.
 */
package eu.ixnerex.brasterandroid.ui.dashboard.summary;

import dagger.MembersInjector;

import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;

public final class SummaryViewModelInjector {
    public static void injectExaminerContext(SummaryViewModel instance, ExaminerInteractor examinerContext) {
        instance.examinerContext = examinerContext;
    }
}
