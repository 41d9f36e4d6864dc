/*
 * Drives the main activity's navigation drawer and content area. attachView and then attachDrawer
 * must run first: bindDrawer creates the drawer fragment, maps each of its click streams to
 * closing the drawer and showing a content fragment or dialog, and hands the fragment to the view.
 * openDashboard combines drawer profile status with authorization and shows either the pending
 * screen or the login screen. Every content fragment's open-drawer stream calls observeAllowance.
 * sendLog sends logs until the activity is destroyed and reports progress, success and failure to
 * the view.
 */
package eu.ixnerex.brasterandroid.ui.dashboard;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import eu.ixnerex.brasterandroid.model.LogSender;
import eu.ixnerex.brasterandroid.agreement.AuthorizationChecker;
import eu.ixnerex.brasterandroid.ui.base2.BaseMobileDataPresenter;
import eu.ixnerex.brasterandroid.ui.base.StatusMarker;
import eu.ixnerex.brasterandroid.ui.dashboard.certificates.CertificatesFragment;
import eu.ixnerex.brasterandroid.ui.dashboard.contraindications.ContraindicationsFragment;
import eu.ixnerex.brasterandroid.ui.dashboard.manual.ManualFragment;
import eu.ixnerex.brasterandroid.ui.dashboard.settings.SettingsFragment;
import eu.ixnerex.brasterandroid.ui.login.LoginFragment;
import eu.ixnerex.brasterandroid.ui.profile.ProfileFragment;

import io.reactivex.Scheduler;

import kotlin.Unit;

public class MainPresenter<T extends DashboardView> extends BaseMobileDataPresenter<T> implements StatusMarker {

    private final com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider;

    private final LogSender sendLogProvider;

    private final AuthorizationChecker authenticationVerifier;

    private DrawerLayout drawerLayout;

    private DashboardDrawerFragment drawerFragment;

    /**
     * Screen that openDashboard shows for a logged-in user: 0 is synchronization and 1 is the
     * SettingsFragment; the value resets to 0 after each use.
     */
    private int pendingAction;

    /**
     * Main-thread scheduler that retryMobileData returns; log-sending results are observed on it.
     */
    private Scheduler mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();

    public MainPresenter(com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider,
                         LogSender sendLogProvider,
                         AuthorizationChecker authenticationVerifier) {

        this.lifecycleProvider = lifecycleProvider;
        this.sendLogProvider = sendLogProvider;
        this.authenticationVerifier = authenticationVerifier;
    }

    /**
     * Needs drawerLayout set and a view attached, because each handler closes the drawer and the
     * last step calls getView(). The main-screen, licenses and send-logs clicks all reopen the
     * dashboard without back stack; the last two then show notices or the send-log dialog.
     */
    private void bindDrawer() {
            drawerFragment = DashboardDrawerFragment.Companion.create();

            drawerFragment.getMainScreenClicks().subscribe(dummy -> {
                closeDrawer();
                openDashboard(false);
            });

            drawerFragment.getMyProfileClicks().subscribe(dummy -> {
                closeDrawer();
                openAbout();
            });

            drawerFragment.getSettingsClicks().subscribe(dummy -> {
                closeDrawer();
                openHelp();
            });

            drawerFragment.getCertificatesClicks().subscribe(dummy -> {
                closeDrawer();
                openSettings();
            });

            drawerFragment.getManualClicks().subscribe(dummy -> {
                closeDrawer();
                openPrivacy();
            });

            drawerFragment.getLicensesClicks().subscribe(dummy -> {
                closeDrawer();
                showMainScreen();
            });

            drawerFragment.getSendLogsClicks().subscribe(dummy -> {
                closeDrawer();
                showHomeScreen();
            });

            drawerFragment.getContraindicationsClicks().subscribe(dummy -> {
                closeDrawer();
                openFeedback();
            });

            getView().attachDrawerFragment(drawerFragment);
    }

    /**
     * doOnSubscribe shows the sending state before the upload starts; untilDestroy ends the stream
     * at the activity's DESTROY event.
     */
    public void sendLog() {
        runIfAllowed(() -> untilDestroy()).doOnSubscribe(disposable -> getView().showSendingLog())
                .subscribe(w -> {
                    timber.log.Timber.i("log has been sent");
                    getView().showLogSuccess();
                }, e -> {
                    timber.log.Timber.v(e, "couldn't send log");
                    getView().showLogFailure();
                });
    }

    /**
     * Scrolls the drawer list to the top and opens the drawer from the start edge; the open-drawer
     * stream of every content fragment calls this.
     */
    public void observeAllowance() {
        drawerFragment.scrollToTop();
        this.drawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * Clears the drawer's profile and shows the login screen, adding it to the back stack.
     */
    public void resetDrawer() {
        drawerFragment.clearProfile();
        showDetail(true);
    }

    public void attachView(T view) {
        setView(view);
    }

    @Override
    protected Scheduler retryMobileData() {
        return mainScheduler;
    }

    /**
     * Any value other than 0 or 1 shows nothing but still resets to 0, so the next openDashboard
     * opens synchronization.
     */
    private void applyPendingAction(boolean addToBackStack) {
        // 0 opens the synchronization screen, 1 opens the settings screen
        switch (pendingAction) {
            case 0:
                openSynchronization(addToBackStack);
                break;
            case 1:
                openHelp();
                break;
        }

        pendingAction = 0;
    }

    /**
     * Call after attachView, because bindDrawer ends with getView().attachDrawerFragment.
     */
    public void attachDrawer(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
        bindDrawer();
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    public void setPendingAction(int pendingAction) {
        this.pendingAction = pendingAction;
    }

    /**
     * zip pairs the n-th profile status with the n-th authorization value, so the callback fires
     * once per pair. For example, profile true and authorized false combine to false, which shows
     * the LoginFragment; only true and true applies the pending action.
     */
    public void openDashboard(final boolean addToBackStack) {

        io.reactivex.Observable.zip(drawerFragment.getUserProfileStatus(),
                authenticationVerifier.isAuthorized(),
                BooleanAndCombiner.INSTANCE
        ).subscribe(isLogged -> {
            if (isLogged) {
                applyPendingAction(addToBackStack);
            } else {
                showDetail(addToBackStack);
            }
        });
    }

    private void openSynchronization(boolean addToBackStack) {
        // Synchronization is the one drawer screen whose back-stack flag comes from the caller.
        SynchronizationFragment fragment = SynchronizationFragment.Companion.newInstance();

        fragment.getOpenDrawerClicks().subscribe(dummy -> observeAllowance());

        // the last argument of the interface keeps its default value
        DashboardView.DefaultImpls.showContentFragment$default(getView(), fragment, addToBackStack, false, 4, null);
    }

    private void showDetail(boolean addToBackStack) {
        LoginFragment fragment = LoginFragment.Companion.newInstance();
        fragment.getOpenDrawerEvents().subscribe(dummy -> observeAllowance());

        // Unlike the other screens, both flags are passed explicitly here, so the third flag is
        // false rather than its default.
        getView().showContentFragment(fragment, addToBackStack, false);
    }

    private void openSettings() {
        CertificatesFragment fragment = CertificatesFragment.Companion.create();
        fragment.openDrawerClicks().subscribe(dummy -> observeAllowance());

        // both flags keep the interface's default values
        DashboardView.DefaultImpls.showContentFragment$default(getView(), fragment, false, false, 6, null);
    }

    private void openFeedback() {
        ContraindicationsFragment fragment = ContraindicationsFragment.Companion.create();
        fragment.openDrawerClicks().subscribe(dummy -> observeAllowance());

        // Mask 6 is binary 110, which sets the bits for the second and third parameters, so the
        // two false values passed are ignored in favour of their defaults.
        DashboardView.DefaultImpls.showContentFragment$default(getView(), fragment, false, false, 6, null);
    }

    /**
     * Reached from the licenses click: it reopens the dashboard screen without back stack, then
     * shows notices.
     */
    private void showMainScreen() {
        openDashboard(false);
        getView().showNotices();
    }

    private void openPrivacy() {
        ManualFragment fragment = ManualFragment.factory.newInstance();
        fragment.getOpenDrawerClicks().subscribe(dummy -> observeAllowance());

        DashboardView.DefaultImpls.showContentFragment$default(getView(), fragment, false, false, 6, null);
    }

    private void openAbout() {
        ProfileFragment fragment = ProfileFragment.companion.createFragment();
        fragment.getOpenDrawerObservable().subscribe(dummy -> observeAllowance());

        DashboardView.DefaultImpls.showContentFragment$default(getView(), fragment, false, false, 6, null);
    }

    /**
     * Reached from the send-logs click: it reopens the dashboard screen, then shows the send-log
     * dialog.
     */
    private void showHomeScreen() {
        openDashboard(false);
        getView().showSendLogDialog();
    }

    private void openHelp() {
        SettingsFragment fragment = SettingsFragment.companion.create();
        fragment.getOpenDrawerClicks().subscribe(dummy -> observeAllowance());

        DashboardView.DefaultImpls.showContentFragment$default(getView(), fragment, false, false, 6, null);
    }

    /**
     * Sends the logs, delivers the results on the main thread and ends the stream at the
     * activity's DESTROY event.
     */
    private io.reactivex.Observable<Unit> untilDestroy() {
        return this.sendLogProvider.sendLogs()
                .observeOn(retryMobileData())
                .compose(lifecycleProvider.bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY));
    }
}
