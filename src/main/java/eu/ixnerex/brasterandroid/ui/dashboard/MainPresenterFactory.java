package eu.ixnerex.brasterandroid.ui.dashboard;

import eu.ixnerex.brasterandroid.model.LogSender;
import eu.ixnerex.brasterandroid.agreement.AuthorizationChecker;

/**
 * Builds a MainPresenter from its three dependencies. It is used as a provider for dependency
 * injection.
 */
public final class MainPresenterFactory<T extends DashboardView> implements f.c.b<MainPresenter<T>> {
    public static <T extends DashboardView> MainPresenter<T> create(e.h.a.b<e.h.a.f.a> lifecycleProvider, LogSender sendLogProvider, AuthorizationChecker authenticationVerifier) {
        return new MainPresenter<T>(lifecycleProvider, sendLogProvider, authenticationVerifier);
    }
}
