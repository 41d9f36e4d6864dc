/*
 * Dagger-style construction entry for LoginPresenter that forwards twenty-one collaborators
 * straight to its constructor with no checks or defaults.
 */
package eu.ixnerex.brasterandroid.ui.login;

import dagger.internal.Factory;

import eu.ixnerex.brasterandroid.analytics.AnalyticsTracker;
import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.profile.selectedbraster.AutoSelectSsidUseCase;
import eu.ixnerex.brasterandroid.selectedunit.SelectedUnitLoader;
import eu.ixnerex.brasterandroid.sync.UnsentExaminationUpdater;
import eu.ixnerex.brasterandroid.agreement.AgreementChecker;
import eu.ixnerex.brasterandroid.agreement.ResetPasswordRepository;
import eu.ixnerex.brasterandroid.agreement.CredentialsListProvider;
import eu.ixnerex.brasterandroid.agreement.HardLogoutGuard;
import eu.ixnerex.brasterandroid.agreement.RecentLoginRepository;
import eu.ixnerex.brasterandroid.agreement.UnlockCoordinator;
import eu.ixnerex.brasterandroid.manual.download.ManualDownloader;
import eu.ixnerex.brasterandroid.manual.download.ManualStorage;
import eu.ixnerex.brasterandroid.model.LogSender;
import eu.ixnerex.brasterandroid.ui.dashboard.LinkLauncher;
import eu.ixnerex.brasterandroid.ui.store.AppStoreOpener;

import io.reactivex.Scheduler;

public final class PresenterFactory {
    /**
     * Arguments are positional and passed through in the same order; ioScheduler and uiScheduler
     * share a type, so swapping them at a call site still compiles but runs work on the wrong
     * thread.
     */
    public static LoginPresenter create(ResetPasswordRepository agreementVerifier, com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.FragmentEvent> lifecycleProvider, DashboardNavigator dashboardNavigator, AppStoreOpener appStoreOpener, CredentialsListProvider credentialsListProvider, ObservableStatus observableStatus, HardLogoutGuard hardLogoutGuard, RecentLoginRepository recentLoginRepository, Scheduler ioScheduler, Scheduler uiScheduler, AnalyticsTracker analyticsTracker, UnlockCoordinator unlockCoordinator, ExaminerInteractor examinerInteractor, ManualDownloader manualDownloader, ManualStorage manualStorage, AgreementChecker agreementChecker, LogSender logSender, LinkLauncher linkLauncher, SelectedUnitLoader selectedUnitLoader, AutoSelectSsidUseCase autoSelectSsidUseCase, UnsentExaminationUpdater unsentExaminationUpdater) {
        // Each call returns a new presenter; nothing is cached here.
        return new LoginPresenter(agreementVerifier, lifecycleProvider, dashboardNavigator, appStoreOpener, credentialsListProvider, observableStatus, hardLogoutGuard, recentLoginRepository, ioScheduler, uiScheduler, analyticsTracker, unlockCoordinator, examinerInteractor, manualDownloader, manualStorage, agreementChecker, logSender, linkLauncher, selectedUnitLoader, autoSelectSsidUseCase, unsentExaminationUpdater);
    }
}
