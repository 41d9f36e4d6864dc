/*
 * Static factory that builds a MainPresenter typed to the caller's DashboardView subtype, passing
 * the activity lifecycle provider, log sender and authorization checker straight to its
 * constructor.
 */
package eu.ixnerex.brasterandroid.ui.dashboard;

import eu.ixnerex.brasterandroid.model.LogSender;
import eu.ixnerex.brasterandroid.agreement.AuthorizationChecker;

public final class MainPresenterFactory<T extends DashboardView> {
    public static <T extends DashboardView> MainPresenter<T> create(com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider, LogSender sendLogProvider, AuthorizationChecker authenticationVerifier) {
        return new MainPresenter<T>(lifecycleProvider, sendLogProvider, authenticationVerifier);
    }
}
