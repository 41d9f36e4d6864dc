/*
 * Builds a MyExaminationPresenter from its six dependencies; the static create method keeps no
 * state and returns a new presenter on each call.
 */
package eu.ixnerex.brasterandroid.ui.examinationlisting.myexamination;

import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.model.ExaminationRepository;
import eu.ixnerex.brasterandroid.ui.examination.ObservableStatus;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

public final class MyExaminationPresenterFactory {
    public static MyExaminationPresenter create(ExaminationRepository examinationRepository, ObservableStatus observableStatus, Scheduler mainThreadScheduler, com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider, ExaminationListingNavigator examinationListingNavigator, ExaminerInteractor examinerInteractor) {
        // Arguments are passed in constructor order; observableStatus becomes the presenter's
        // infoPanelViewModel.
        return new MyExaminationPresenter(examinationRepository, observableStatus, mainThreadScheduler, lifecycleProvider, examinationListingNavigator, examinerInteractor);
    }
}
