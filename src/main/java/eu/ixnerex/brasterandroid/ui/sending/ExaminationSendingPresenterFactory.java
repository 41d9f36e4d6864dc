package eu.ixnerex.brasterandroid.ui.sending;

import android.content.Context;

import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.sync.UnsentExaminationRepository;
import eu.ixnerex.brasterandroid.domain.upload.ExaminationProgress;

import h.b.y;

public final class ExaminationSendingPresenterFactory implements f.c.b<ExaminationSendingPresenter> {

    /**
     * Builds a presenter from already resolved dependencies, handing them to the constructor in
     * the same order; no provider is held.
     */
    public static ExaminationSendingPresenter newInstance(DashboardNavigator navigator, e.h.a.b<e.h.a.f.a> lifecycleProvider,
                                                   ExaminationProgress progressBus, Context context, ExaminerInteractor examinerContext, y mainThreadScheduler,
                                                   UnsentExaminationRepository unsentExaminationRepository) {
        return new ExaminationSendingPresenter(navigator, lifecycleProvider,progressBus,context,examinerContext,mainThreadScheduler, unsentExaminationRepository);
 }

}
