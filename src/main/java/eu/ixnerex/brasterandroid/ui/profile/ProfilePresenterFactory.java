/*
 * Builds a ProfilePresenter from its four dependencies by calling the constructor directly, giving
 * the injection code a static entry point; nothing is cached, so each call returns a new
 * presenter.
 */
package eu.ixnerex.brasterandroid.ui.profile;

import eu.ixnerex.brasterandroid.agreement.RecentLoginRepository;
import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.ui.dashboard.LinkLauncher;

public final class ProfilePresenterFactory {
    public static ProfilePresenter proxyProvideInstance(RecentLoginRepository recentLoginRepository, ExaminerInteractor examinerInteractor, LinkLauncher linkLauncher, com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.FragmentEvent> lifecycleProvider) {
        return new ProfilePresenter(recentLoginRepository, examinerInteractor, linkLauncher, lifecycleProvider);
    }
}
