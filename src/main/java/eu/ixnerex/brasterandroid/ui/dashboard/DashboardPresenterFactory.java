/*
 * Builds a DashboardPresenter2 from its five dependencies and passes them by position in
 * constructor order.
 */
package eu.ixnerex.brasterandroid.ui.dashboard;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;

import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.session.SessionSignal;

public final class DashboardPresenterFactory {

    public static DashboardPresenter2 create (
            LifecycleProvider<FragmentEvent> lifecycleProvider,
            SessionSignal logoutNotificationBus,
            Context context,
            WebPageNavigator navigator,
            ExaminerInteractor examinerContext
    ) {
        // Each call returns a new presenter whose UI scheduler is the Android main thread.
        return new DashboardPresenter2(
                lifecycleProvider,
                logoutNotificationBus,
                context,
                navigator,
                examinerContext
        );
    }
}
