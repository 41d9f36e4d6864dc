/*
 * Static helper that builds an ExaminationSendingPresenter from already resolved dependencies,
 * passing them in the constructor's order; it keeps no state of its own.
 */
package eu.ixnerex.brasterandroid.ui.sending;

import android.content.Context;

import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.sync.UnsentExaminationRepository;
import eu.ixnerex.brasterandroid.domain.upload.ExaminationProgress;

import io.reactivex.Scheduler;

public final class ExaminationSendingPresenterFactory {

    public static ExaminationSendingPresenter newInstance(DashboardNavigator navigator, com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider,
                                                   ExaminationProgress progressBus, Context context, ExaminerInteractor examinerContext, Scheduler mainThreadScheduler,
                                                   UnsentExaminationRepository unsentExaminationRepository) {
        // Each call returns a new presenter whose row id starts at -1 and whose first-resume flag
        // starts true.
        return new ExaminationSendingPresenter(navigator, lifecycleProvider,progressBus,context,examinerContext,mainThreadScheduler, unsentExaminationRepository);
 }

}
